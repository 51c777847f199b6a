/*
 * Abstract base for enchantments that switch a lasting effect on and off for a player. Subclasses
 * implement on and off and record affected players in tracked, so later events know whom to switch
 * off.
 */
package com.jalrerex.arcadiaenchants.enchantments.core;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class OnOffLEnchantment extends LEnchantment {
    /*
        On/Off Lore Enchantment
     */

    public OnOffLEnchantment(String name, EnchantmentType type, EnumSet<Material> applicableMaterials) {
        super(name, type, applicableMaterials);
    }

    public OnOffLEnchantment(String name, EnchantmentType type, int minLevel, int maxLevel, EnumSet<Material> applicableMaterials) {
        super(name, type, minLevel, maxLevel, applicableMaterials);
    }

    public abstract void on(Player player);

    public abstract void off(Player player);

    /**
     * Haste adds an id here when its effect starts and removes it when the effect ends.
     */
    protected Set<UUID> tracked = new HashSet<>();

}
