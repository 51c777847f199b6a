// Stand-in (stubs/) for the Bukkit 1.8.8 API: a stack of items; getItemMeta() hands out a copy of its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private final short durability;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.equals(new ItemMeta());
    }

    public ItemMeta getItemMeta() {
        // Gives a meta for every type, AIR included, where Bukkit gives null for AIR.
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        // Always true here; Bukkit returns false when the meta does not suit the item's type.
        return true;
    }

    /** The same item but for the amount. */
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability && getItemMeta().equals(stack.getItemMeta());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, durability, amount, getItemMeta());
    }

    @Override
    public ItemStack clone() {
        ItemStack clone = new ItemStack(type, amount, durability);
        clone.setItemMeta(meta);
        return clone;
    }
}
