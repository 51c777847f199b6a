/*
 * Checks a per-player map of next-allowed-use times and tells a player still on cooldown how long
 * remains.
 */
package com.jalrerex.arcadiaenchants.utils;

import com.jalrerex.arcadiaenchants.Msg;

import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownUtil {

    public static boolean canUse(Map<UUID, Long> nextUseCooldownMap, Player player) {
        if (nextUseCooldownMap.containsKey(player.getUniqueId())) {
            // Values are epoch millis of the next allowed use; a player with no entry may always
            // use it.
            if (System.currentTimeMillis() < nextUseCooldownMap.get(player.getUniqueId())) {
                player.sendMessage(Msg.COOLDOWN_IN_EFFECT.withVars(TimeUtils.getTimeRemaining(nextUseCooldownMap.get(player.getUniqueId()))));
                return false;
            }
        }

        return true;
    }

}
