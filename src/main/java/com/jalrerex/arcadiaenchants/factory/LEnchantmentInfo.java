/*
 * Immutable pairing of an enchantment with a level, both fixed at construction.
 */
package com.jalrerex.arcadiaenchants.factory;

import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

public class LEnchantmentInfo {

   private final LEnchantment enchant;
   private final int level;

   public LEnchantmentInfo(final LEnchantment enchant, final int level) {
      this.enchant = enchant;
      this.level = level;
   }

   public LEnchantment getEnchant() {
      return enchant;
   }

   public int getLevel() {
      return level;
   }

}
