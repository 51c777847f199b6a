// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player clicks a slot of the open view. The raw slot counts
// across the view (top inventory first); the slot is the index in the clicked inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Player whoClicked;
    private final Inventory top, clicked;
    private final int rawSlot, slot;
    private final SlotType slotType;
    private final ClickType click;

    public InventoryClickEvent(Player whoClicked, Inventory top, Inventory clicked, int rawSlot, int slot, SlotType slotType, ClickType click) {
        this.whoClicked = whoClicked;
        this.top = top;
        this.clicked = clicked;
        this.rawSlot = rawSlot;
        this.slot = slot;
        this.slotType = slotType;
        this.click = click;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return top;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return slot;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public ClickType getClick() {
        return click;
    }

    public ItemStack getCursor() {
        return whoClicked.getItemOnCursor();
    }
}
