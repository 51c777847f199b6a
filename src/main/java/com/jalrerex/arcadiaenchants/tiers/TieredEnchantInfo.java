/*
 * Describes one enchantment allowed in a tier by name with an inclusive level range, resolving the
 * name to an enchantment object on first request and drawing random levels within the range.
 */
package com.jalrerex.arcadiaenchants.tiers;

import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import org.apache.commons.lang3.RandomUtils;

public class TieredEnchantInfo {

    private String enchantmentName;
    private int minLevel, maxLevel;

    private LEnchantment enchantment;
    /**
     * Set after the first lookup, so a name that resolves to null is not looked up again on later
     * calls.
     */
    private boolean lookedUp = false;

    public TieredEnchantInfo(String enchantmentName, int minLevel, int maxLevel) {
        this.enchantmentName = enchantmentName;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public LEnchantment getEnchantment() {
        if (!lookedUp && enchantment == null) {
            // This will only run once
            enchantment = LEnchants.getByName(enchantmentName);
            lookedUp = true;
        }
        return enchantment;
    }

    public String getEnchantmentName() {
        return enchantmentName;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getRandomLevel() {
        if (minLevel == maxLevel) {
            return minLevel;
        }
        // The upper bound is exclusive, hence the +1: min 2 and max 4 draws 2, 3 or 4.
        return RandomUtils.nextInt(this.minLevel, this.maxLevel + 1);
    }
}
