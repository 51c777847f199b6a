// Stand-in (stubs/) for the Bukkit 1.8.8 API: an inventory of slots with a title.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final String title;
    protected final ItemStack[] items;

    public Inventory(InventoryType type, int slots, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[slots];
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public ItemStack[] getContents() {
        return Arrays.copyOf(items, getSize());
    }

    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < getSize(); i++) {
            // Entries beyond the inventory's size are ignored here, while Bukkit throws
            // IllegalArgumentException when given more contents than slots.
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }

    public int firstEmpty() {
        for (int i = 0; i < getSize(); i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null material just gives false here, where Bukkit rejects it with an
     * IllegalArgumentException.
     */
    public boolean contains(Material material) {
        for (int i = 0; i < getSize(); i++) {
            if (items[i] != null && items[i].getType() == material) {
                return true;
            }
        }
        return false;
    }

    /** Fills similar stacks first, then empty slots, each up to the item's maximum stack size; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int amount = stacks[i].getAmount();
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                if (items[slot] != null && items[slot].isSimilar(stacks[i])) {
                    int moved = Math.min(amount, items[slot].getMaxStackSize() - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + Math.max(moved, 0));
                    amount -= Math.max(moved, 0);
                }
            }
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = stacks[i].clone();
                    items[slot].setAmount(Math.min(amount, stacks[i].getMaxStackSize()));
                    amount -= items[slot].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = stacks[i].clone();
                rest.setAmount(amount);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }
}
