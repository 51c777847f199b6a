/*
 * Builds and reads enchantment book items. A book is recognised by its display name and first lore
 * line, and its second lore line holds the enchantment name followed by a space and a
 * Roman-numeral level. createEnchantedBook writes this layout, isEnchantedBook checks the two
 * markers, and getEnchantmentInfo repeats those checks before parsing the second line back into an
 * enchantment and level. All three methods share the constants, so changing one stops existing
 * books from being recognised.
 */
package com.jalrerex.arcadiaenchants.factory;

import com.jalrerex.arcadiaenchants.core.utils.Txt;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.jalrerex.arcadiaenchants.utils.ItemUtils;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantedBookFactory {

   public static final String ENCHANTED_BOOK_NAME = ChatColor.YELLOW + "Enchantment Book";
   public static final String ENCHANTED_BOOK_FIRST_LORE = ChatColor.ITALIC + "Right-click while holding to use!";
   /**
    * This prefix is removed by its length when parsing, so its exact characters must match what
    * createEnchantedBook wrote.
    */
   public static final String ENCHANTED_BOOK_ENCHANTMENT_PREFIX = ChatColor.GRAY + "";

   public static ItemStack createEnchantedBook(final LEnchantment enchantment, final int level, final int amount) {
      return ItemUtils.create(Material.ENCHANTED_BOOK, amount, ENCHANTED_BOOK_NAME,
            ENCHANTED_BOOK_FIRST_LORE, ENCHANTED_BOOK_ENCHANTMENT_PREFIX + enchantment.getName()
                  + " " + new RomanNumeral(level).toString());
   }

   public static boolean isEnchantedBook(final ItemStack stack) {
      if (stack != null && stack.hasItemMeta() && stack.getType() == Material.ENCHANTED_BOOK) {
         final ItemMeta meta = stack.getItemMeta();
         if (meta.hasDisplayName() && meta.hasLore() && meta.getDisplayName().equals(ENCHANTED_BOOK_NAME)) {
            if (meta.getLore().get(0).equals(ENCHANTED_BOOK_FIRST_LORE)) {
               return true;
            }
         }
      }
      return false;
   }

   public static LEnchantmentInfo getEnchantmentInfo(final ItemStack enchantedBook) {
      if (enchantedBook != null && enchantedBook.hasItemMeta() && enchantedBook.getType() == Material.ENCHANTED_BOOK) {
         final ItemMeta meta = enchantedBook.getItemMeta();
         if (meta.hasDisplayName() && meta.hasLore() && meta.getDisplayName().equals(ENCHANTED_BOOK_NAME)) {
            if (meta.getLore().get(0).equals(ENCHANTED_BOOK_FIRST_LORE)) {
               final List<String> lore = meta.getLore();
               // A book that carries the markers but no enchantment line gives null rather than
               // throwing.
               if (lore.size() < 2) {
                  return null;
               }
               // Splitting on spaces keeps names containing spaces intact: every word except the
               // last goes to Txt.loopAllButLast as the name part, and the last word is the level.
               final String[] split = lore.get(1).split(" ");
               final String enchantString = Txt.loopAllButLast(split);
               final String levelString = split[split.length - 1];
               final LEnchantment enchant = LEnchants
                     .getByName(enchantString.substring(ENCHANTED_BOOK_ENCHANTMENT_PREFIX.length()));
               // A name that LEnchants does not know gives null, so books for removed enchantments
               // read as having no info.
               if (enchant != null) {
                  final int level = new RomanNumeral(levelString).toInt();
                  return new LEnchantmentInfo(enchant, level);
               }
            }
         }
      }
      return null;
   }

}
