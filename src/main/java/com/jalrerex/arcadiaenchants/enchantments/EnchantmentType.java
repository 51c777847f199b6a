/*
 * Lists the four item categories an enchantment can belong to.
 */
package com.jalrerex.arcadiaenchants.enchantments;

public enum EnchantmentType {
	ARMOUR,SWORD,BOW,EQUIPMENT;
}
