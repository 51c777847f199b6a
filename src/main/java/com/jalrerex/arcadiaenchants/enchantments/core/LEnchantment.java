/*
 * Base of every lore enchantment: it holds the name, type, level range and the materials it may
 * sit on, and reads an item's level back from its lore text. A level is found by matching a lore
 * line that starts with the factory's lore prefix followed by the name, then parsing that line's
 * last word as a Roman numeral; the worn and total helpers run this over armour or any item array.
 * activate registers the instance as a listener with the plugin and sets the enabled flag, and
 * deactivate undoes both, so subclass handlers fire only between those two calls.
 */
package com.jalrerex.arcadiaenchants.enchantments.core;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.factory.EnchantmentFactory;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import java.util.EnumSet;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class LEnchantment implements Listener {

    /**
     * Starts false and only changes through activate and deactivate.
     */
    private boolean enabled = false;

    private EnumSet<Material> applicableMaterials;
    private EnchantmentType type;
    /**
     * Both bounds default to 1 when the shorter constructor is used.
     */
    private int minLevel = 1;
    private int maxLevel = 1;
    private String name;

    public LEnchantment(String name, EnchantmentType type, EnumSet<Material> applicableMaterials) {
        this.name = name;
        this.type = type;
        this.applicableMaterials = applicableMaterials;
    }

    public LEnchantment(String name, EnchantmentType type, int minLevel, int maxLevel, EnumSet<Material> applicableMaterials) {
        this.name = name;
        this.type = type;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.applicableMaterials = applicableMaterials;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /*

        Getters and Setters

     */

    public EnumSet<Material> getApplicableMaterials() {
        return applicableMaterials;
    }

    public EnchantmentType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /*

        Level management

     */

    public boolean isAppliedTo(ItemStack item) {
        // True only for a parsed level of 1 or more, since getAppliedLevel returns -1 for every
        // miss.
        return getAppliedLevel(item) > 0;
    }

    /**
     * Returns the highest level on any single armour piece of an applicable material, not a sum;
     * with helmet II and boots IV it gives 4, and with nothing matching it stays 0, because -1
     * never beats the starting value.
     */
    public int getWornLevel(Player player) {
        int level = 0;
        for (ItemStack item : player.getInventory().getArmorContents()) {
            if (item != null) {
                if (getApplicableMaterials().contains(item.getType())) {
                    int itemLevel = getAppliedLevel(item);
                    if (itemLevel > level) {
                        level = itemLevel;
                    }
                }
            }
        }
        return level;
    }

    public int getTotalWornLevels(Player player) {
        return getTotalLevels(player.getInventory().getArmorContents());
    }

    /**
     * Adds getAppliedLevel for each non-null item whose material is applicable; null slots, such
     * as empty armour slots, are skipped.
     */
    public int getTotalLevels(ItemStack[] contents) {
        int level = 0;
        for (ItemStack item : contents) {
            if (item != null) {
                if (getApplicableMaterials().contains(item.getType())) {
                    level += getAppliedLevel(item);
                }
            }
        }
        return level;
    }

    /**
     * Returns -1 for a null item, no meta, no lore, no matching line, or a numeral that parses to
     * 0 or less; the first matching line wins.
     */
    public int getAppliedLevel(ItemStack item) {
        if (item != null) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if (meta.hasLore()) {
                    for (String lore : meta.getLore()) {
                        if (lore.startsWith(EnchantmentFactory.ENCHANTMENT_LORE_PREFIX + getName())) {
                            // The level is the last space-separated word, so a line ending in
                            // "Cleave III" yields "III" and then 3.
                            String levelString = lore.split(" ")[lore.split(" ").length - 1];
                            RomanNumeral level = new RomanNumeral(levelString);
                            return level.toInt() > 0 ? level.toInt() : -1;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /*

        Messages

     */

    protected boolean verbose = true;

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Does nothing for a null player, or when LEnchantMessages has no text or only an empty string
     * for this enchantment.
     */
    protected void msg(Player player) {
        if (player == null) return;
        String message = LEnchantMessages.getMessage(this);
        if (message != null && !message.isEmpty()) {
            player.sendMessage(message);
        }
    }

    /**
     * Two enchantments are equal when their names match ignoring case; type, levels and materials
     * are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (other != null) {
            if (other instanceof LEnchantment) {
                if (((LEnchantment) other).getName().equalsIgnoreCase(this.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void activate() {
        Bukkit.getPluginManager().registerEvents(this, ArcadiaEnchants.i);
        setEnabled(true);
    }

    /**
     * Removes every handler this listener registered, across all events.
     */
    public void deactivate() {
        HandlerList.unregisterAll(this);
        setEnabled(false);
    }

}
