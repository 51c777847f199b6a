/*
 * Stores custom enchantments as item lore lines: a grey prefix, the enchantment name, a space, and
 * a Roman-numeral level. enchantItem appends such a line and adds a glow, and disenchantItem
 * rebuilds the lore without the matching lines. isEnchantedItem and getLEnchantmentInfo read the
 * lines back. Every reader splits a line on spaces, treats all words but the last as the name,
 * strips the prefix by its length and looks the name up with LEnchants.getByName, so lines that
 * are not enchantments pass through untouched.
 */
package com.jalrerex.arcadiaenchants.factory;

import com.jalrerex.arcadiaenchants.core.utils.Txt;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.jalrerex.arcadiaenchants.utils.ItemUtils;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantmentFactory {
   public static final String ENCHANTMENT_LORE_PREFIX = ChatColor.GRAY + "";

   public static ItemStack enchantItem(final ItemStack item, final LEnchantment enchantment) {
      return enchantItem(item, enchantment, enchantment.getMinLevel());
   }

   public static ItemStack enchantItem(ItemStack item, final LEnchantment enchantment, final int level) {
      if (item == null) {
         throw new IllegalArgumentException("item cannot be null");
      }

      // An item that already has the enchantment comes back unchanged before the level is checked,
      // so asking for a different level does not update the existing line.
      if (enchantment.isAppliedTo(item)) {
         return item;
      }

      if (level < enchantment.getMinLevel() || level > enchantment.getMaxLevel()) {
         throw new IllegalArgumentException("level must be within min & max boundaries");
      }

      ItemMeta meta = item.getItemMeta();

      // Existing lore is extended in place when present; otherwise a new list is started, and
      // either way it is written back through setLore and setItemMeta.
      final List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();

      lore.add(ENCHANTMENT_LORE_PREFIX + enchantment.getName() + " " + new RomanNumeral(level).toString());
      meta.setLore(lore);
      item.setItemMeta(meta);

      // A glow is added only when the item has no vanilla enchantments, which already give it a
      // glow. addGlow's result is reassigned because it may be a different stack.
      if (!meta.hasEnchants()) {
         item = ItemUtils.addGlow(item);
      }

      return item;
   }

   /**
    * An empty array makes the main overload remove every recognised enchantment line.
    */
   public static ItemStack disenchantItem(final ItemStack item) {
      return disenchantItem(item, new LEnchantment[] {});
   }

   public static ItemStack disenchantItem(final ItemStack item, final LEnchantment enchantment) {
      return disenchantItem(item, new LEnchantment[] { enchantment });
   }

   public static ItemStack disenchantItem(final ItemStack item, final LEnchantment[] enchantments) {
      // A null or empty array switches to remove-all mode, which drops every line whose name
      // LEnchants recognises. Otherwise only lines naming one of the given enchantments are
      // dropped, compared without regard to case.
      final boolean removeAll = enchantments == null || enchantments.length == 0;

      ItemMeta meta = item.getItemMeta();

      if (!meta.hasLore()) {
         return item;
      }

      final List<String> newLore = new ArrayList<String>();

      LORE: for (String loreLine : meta.getLore()) {

         // A line with no space cannot hold both a name and a level, so it is always kept.
         if (!loreLine.contains(" ")) {
            newLore.add(loreLine);
            continue;
         }

         String name = Txt.loopAllButLast(loreLine.split(" "));

         // The name part must be at least one character longer than the prefix; this keeps the
         // substring below from throwing on short lines, which are kept as they are.
         if (name.length() < ENCHANTMENT_LORE_PREFIX.length() + 1) {
            newLore.add(loreLine);
            continue;
         }

         name = name.substring(ENCHANTMENT_LORE_PREFIX.length());

         if (removeAll) {
            if (LEnchants.getByName(name) == null) {
               newLore.add(loreLine);
            }
            continue;
         }

         for (LEnchantment enchant : enchantments) {
            if (enchant.getName().equalsIgnoreCase(name)) {
               // Jumping to the outer loop skips the add below, which is how a matching line is
               // removed.
               continue LORE;
            }
         }

         newLore.add(loreLine);

      }

      meta.setLore(newLore);
      item.setItemMeta(meta);

      return item;
   }

   public static boolean isEnchantedItem(final ItemStack item) {
      // Returns on the first lore line whose name LEnchants recognises, without reading its level.
      if (!item.hasItemMeta() || !item.getItemMeta().hasLore()) {
         return false;
      }

      ItemMeta meta = item.getItemMeta();

      for (String loreLine : meta.getLore()) {

         if (loreLine.contains(" ")) {

            String name = Txt.loopAllButLast(loreLine.split(" "));

            if (name.length() < ENCHANTMENT_LORE_PREFIX.length() + 1) {
               continue;
            }

            name = name.substring(ENCHANTMENT_LORE_PREFIX.length());

            if (LEnchants.getByName(name) != null) {
               return true;
            }
         }
      }

      return false;
   }

   public static List<LEnchantmentInfo> getLEnchantmentInfo(final ItemStack item) {

      final List<LEnchantmentInfo> enchants = new ArrayList<LEnchantmentInfo>();

      if (!item.hasItemMeta() || !item.getItemMeta().hasLore()) {
         return enchants;
      }

      ItemMeta meta = item.getItemMeta();

      for (String loreLine : meta.getLore()) {
         if (loreLine.contains(" ")) {

            String[] split = loreLine.split(" ");

            String name = Txt.loopAllButLast(split);

            if (name.length() < ENCHANTMENT_LORE_PREFIX.length() + 1) {
               continue;
            }

            name = name.substring(ENCHANTMENT_LORE_PREFIX.length());

            LEnchantment enchant = LEnchants.getByName(name);

            if (enchant != null) {

               // The last word of the line is parsed by RomanNumeral into the level; lines with
               // unrecognised names were already skipped, so no level is parsed for them.
               int level = new RomanNumeral(split[split.length - 1]).toInt();
               enchants.add(new LEnchantmentInfo(enchant, level));

            }
         }
      }

      return enchants;
   }

}
