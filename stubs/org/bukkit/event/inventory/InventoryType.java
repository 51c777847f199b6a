// Stand-in (stubs/) for the Bukkit 1.8.8 API: kinds of inventory (CRAFTING is the top of a player's own view)
// and of slot.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, CRAFTING, PLAYER;

    public enum SlotType {
        ARMOR, CONTAINER, QUICKBAR, OUTSIDE
    }
}
