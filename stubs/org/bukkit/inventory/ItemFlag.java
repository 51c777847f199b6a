// Stand-in (stubs/) for the Bukkit 1.8.8 API: a flag hiding part of an item's tooltip.
package org.bukkit.inventory;

/**
 * Bukkit has more flags than this one.
 */
public enum ItemFlag {
    HIDE_ENCHANTS
}
