/*
 * Abstract base for lore enchantments driven by Bukkit events: subclasses add listener methods
 * that filter events and forward them to handleEvent, which applies the effect.
 */
package com.jalrerex.arcadiaenchants.enchantments.core;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;

import java.util.EnumSet;

import org.bukkit.Material;
import org.bukkit.event.Event;

public abstract class EventLEnchantment extends LEnchantment {
    /*
        Event Lore Enchantment (Uses events)
     */

    public EventLEnchantment(String name, EnchantmentType type, EnumSet<Material> applicableMaterials) {
        super(name, type, applicableMaterials);
    }

    public EventLEnchantment(String name, EnchantmentType type, int minLevel, int maxLevel, EnumSet<Material> applicableMaterials) {
        super(name, type, minLevel, maxLevel, applicableMaterials);
    }

    /**
     * Receives a plain Event, so each implementation checks the concrete type with instanceof and
     * ignores anything else.
     */
    public abstract void handleEvent(Event event);

}
