/*
 * Records which player shot an arrow and with which bow, so later handling can look both up by the
 * arrow's UUID. Entries live in one static Guava cache shared by all callers and expire 30 seconds
 * after being written.
 */
package com.jalrerex.arcadiaenchants.utils;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.inventory.ItemStack;

public class ArrowTracker {

    public static class ArrowTrackingInfo {
        private UUID shooter;
        private ItemStack originatingBow;

        public ArrowTrackingInfo(UUID shooter, ItemStack originatingBow) {
            this.shooter = shooter;
            this.originatingBow = originatingBow;
        }

        public UUID getShooter() {
            return shooter;
        }

        public ItemStack getOriginatingBow() {
            return originatingBow;
        }
    }


    private static Cache<UUID, ArrowTrackingInfo> arrowEntityCache = CacheBuilder.newBuilder().weakKeys().expireAfterWrite(30, TimeUnit.SECONDS).build();

    public static void logArrow(UUID arrowUUID, UUID ownerUUID, ItemStack bow) {
        // Logging the same arrow UUID again replaces its entry and restarts its 30-second
        // lifetime.
        arrowEntityCache.put(arrowUUID, new ArrowTrackingInfo(ownerUUID, bow));
    }

    public static ArrowTrackingInfo getTrackingInfo(UUID arrowUUID) {
        // Returns null when the arrow was never logged or its entry has expired.
        return arrowEntityCache.getIfPresent(arrowUUID);
    }
}
