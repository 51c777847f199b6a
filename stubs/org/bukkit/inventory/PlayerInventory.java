// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player's 36 storage slots (0-8 the hotbar) and armour
// (slot 36 boots, 37 leggings, 38 chestplate, 39 helmet).
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(InventoryType.PLAYER, 40, "Inventory");
    }

    @Override
    public int getSize() {
        return 36;
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOfRange(items, 36, 40);
    }

    public ItemStack getHelmet() {
        return items[39];
    }

    public void setHelmet(ItemStack helmet) {
        setItem(39, helmet);
    }

    public ItemStack getChestplate() {
        return items[38];
    }

    public void setChestplate(ItemStack chestplate) {
        setItem(38, chestplate);
    }

    public ItemStack getLeggings() {
        return items[37];
    }

    public ItemStack getBoots() {
        return items[36];
    }

    public void setBoots(ItemStack boots) {
        setItem(36, boots);
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        // Any number is stored here; Bukkit throws IllegalArgumentException for a slot outside 0
        // to 8.
        heldItemSlot = slot;
    }

    public ItemStack getItemInHand() {
        return items[heldItemSlot];
    }

    public void setItemInHand(ItemStack stack) {
        setItem(heldItemSlot, stack);
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
