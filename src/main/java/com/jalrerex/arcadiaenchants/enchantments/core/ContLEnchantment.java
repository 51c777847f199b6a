/*
 * Abstract base for lore enchantments that keep a set of player ids and declare no handler method
 * of their own; both constructors are deprecated and only pass their arguments to the base class.
 */
package com.jalrerex.arcadiaenchants.enchantments.core;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;

public abstract class ContLEnchantment extends LEnchantment {
    /*
        Continuous Lore Enchantment (No events)
     */

    @Deprecated
    public ContLEnchantment(String name, EnchantmentType type, EnumSet<Material> applicableMaterials) {
        super(name, type, applicableMaterials);
    }

    @Deprecated
    public ContLEnchantment(String name, EnchantmentType type, int minLevel, int maxLevel, EnumSet<Material> applicableMaterials) {
        super(name, type, minLevel, maxLevel, applicableMaterials);
    }

    /**
     * Ids of players a subclass has marked; each instance starts with its own empty set.
     */
    protected Set<UUID> tracked = new HashSet<>();

}
