// Stand-in (stubs/) for the Bukkit 1.8.8 API: the potion effect types that the plugin gives.
package org.bukkit.potion;

/**
 * Bukkit's PotionEffectType is a class, not an enum.
 */
public enum PotionEffectType {
    FAST_DIGGING, SLOW_DIGGING, JUMP, POISON, NIGHT_VISION
}
