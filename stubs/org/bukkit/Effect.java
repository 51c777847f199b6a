// Stand-in (stubs/) for the Bukkit 1.8.8 API: a visual effect played in a world.
package org.bukkit;

public enum Effect {
    SPELL
}
