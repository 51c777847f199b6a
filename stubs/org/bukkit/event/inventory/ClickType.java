// Stand-in (stubs/) for the Bukkit 1.8.8 API: how an inventory slot was clicked.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, SHIFT_RIGHT
}
