// Stand-in (stubs/) for the Bukkit 1.8.8 API: a vanilla enchantment (the plugin uses one for the glow).
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
