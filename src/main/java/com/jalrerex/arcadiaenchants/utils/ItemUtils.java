/*
 * Helpers for building and comparing items. set writes a name and lore through the item's meta,
 * and create builds a stack and then sets it. addGlow adds a hidden enchantment,
 * splitOversizedStack breaks an amount into legal stacks, and compare tests two stacks on the
 * fields not ignored.
 */
package com.jalrerex.arcadiaenchants.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {

    public static ItemStack create(Material material, int amount, String name, String... lore) {
        return set(new ItemStack(material, amount), name, lore);
    }

    public static ItemStack set(ItemStack stack, String name, String... lore) {
        ItemMeta meta = stack.getItemMeta();
        // A null name or an empty lore leaves the existing value in place.
        if (name != null) {
            meta.setDisplayName(name);
        }
        if (lore.length > 0) {
            meta.setLore(new ArrayList<>(Arrays.asList(lore)));
        }
        // getItemMeta returns a copy, so the meta must be written back.
        stack.setItemMeta(meta);
        return stack;
    }

    public static ItemStack addGlow(ItemStack stack) {
        ItemMeta meta = stack.getItemMeta();
        // Unbreaking I, with level limits ignored and enchantments hidden, gives the glint without
        // a visible enchantment line.
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        stack.setItemMeta(meta);
        return stack;
    }

    // Clones of at most the max stack size each, together as many items as the stack
    public static ItemStack[] splitOversizedStack(ItemStack stack) {
        // At least 1, so the division below cannot be by zero.
        int max = Math.max(1, stack.getMaxStackSize());
        int amount = Math.max(0, stack.getAmount());
        // Ceiling division: 130 items with max 64 give (130 + 63) / 64 = 3 stacks of 64, 64 and 2;
        // an amount of 0 gives an empty array.
        ItemStack[] stacks = new ItemStack[(amount + max - 1) / max];
        for (int k = 0; k < stacks.length; k++) {
            stacks[k] = stack.clone();
            stacks[k].setAmount(Math.min(max, amount - k * max));
        }
        return stacks;
    }

    public static boolean compare(ItemStack a, ItemStack b, boolean ignoreType, boolean ignoreDurability, boolean ignoreAmount,
                                  boolean ignoreName, boolean ignoreLore, boolean ignoreEnchantments) {
        if (a == null || b == null) {
            // Two nulls match; a null never matches a stack.
            return a == b;
        }
        if (!ignoreType && a.getType() != b.getType()) {
            return false;
        }
        if (!ignoreDurability && a.getDurability() != b.getDurability()) {
            return false;
        }
        if (!ignoreAmount && a.getAmount() != b.getAmount()) {
            return false;
        }
        // A missing meta or name counts as null on both sides, so two nameless stacks match.
        if (!ignoreName && !Objects.equals(getName(a), getName(b))) {
            return false;
        }
        if (!ignoreLore && !Objects.equals(getLore(a), getLore(b))) {
            return false;
        }
        return ignoreEnchantments || Objects.equals(getEnchants(a), getEnchants(b));
    }

    private static String getName(ItemStack stack) {
        if (!stack.hasItemMeta() || !stack.getItemMeta().hasDisplayName()) {
            return null;
        }
        return stack.getItemMeta().getDisplayName();
    }

    private static List<String> getLore(ItemStack stack) {
        if (!stack.hasItemMeta() || !stack.getItemMeta().hasLore()) {
            return null;
        }
        return stack.getItemMeta().getLore();
    }

    private static Map<Enchantment, Integer> getEnchants(ItemStack stack) {
        if (!stack.hasItemMeta()) {
            // No meta counts as no enchantments.
            return Collections.emptyMap();
        }
        return stack.getItemMeta().getEnchants();
    }
}
