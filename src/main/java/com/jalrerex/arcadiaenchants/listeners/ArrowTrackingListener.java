/*
 * Records, through ArrowTracker, each arrow a player shoots, along with the shooter's id and the
 * bow used.
 */
package com.jalrerex.arcadiaenchants.listeners;

import com.jalrerex.arcadiaenchants.utils.ArrowTracker;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

public class ArrowTrackingListener implements Listener {

    // Remembers who shot each arrow and with which bow
    @EventHandler
    public void onBowShoot(EntityShootBowEvent event) {
        // Shots by other entities, and projectiles other than arrows, are not recorded.
        if (event.getEntity() instanceof Player && event.getProjectile() instanceof Arrow) {
            ArrowTracker.logArrow(event.getProjectile().getUniqueId(), event.getEntity().getUniqueId(), event.getBow());
        }
    }
}
