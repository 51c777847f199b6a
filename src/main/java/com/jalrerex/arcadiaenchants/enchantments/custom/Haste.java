/*
 * Pickaxe enchantment that gives the Haste effect while such a pickaxe is selected. Selecting an
 * applicable item with the enchantment starts an effect with no practical end and records the
 * player in tracked. Deselecting, quitting or being kicked removes the effect for tracked players
 * only, so the effect does not outlast the item or the session.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.OnOffLEnchantment;
import com.jalrerex.arcadiaenchants.events.EquipmentDeselectEvent;
import com.jalrerex.arcadiaenchants.events.EquipmentSelectEvent;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Haste extends OnOffLEnchantment {

    public Haste() {
        super("Haste", EnchantmentType.EQUIPMENT, 2, 3, MaterialUtils.PICKAXES);
    }

    @Override
    public void on(Player player) {
        // The public entry point passes level 1 to the private overload.
        on(player, 1);
    }

    private void on(Player player, int level) {
        // The amplifier is the level minus 2, so level 2 gives amplifier 0 (Haste I) and level 3
        // gives amplifier 1; Integer.MAX_VALUE ticks keeps the effect on until off removes it.
        player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, level - 2));
        tracked.add(player.getUniqueId());
        msg(player);
    }

    @Override
    public void off(Player player) {
        // Removes the whole Haste effect type, whatever its source.
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        tracked.remove(player.getUniqueId());
    }

    @EventHandler
    public void onEquipmentSelect(EquipmentSelectEvent event) {
        // The material check comes before the lore is parsed, so items of other materials are
        // never read.
        if (getApplicableMaterials().contains(event.getItem().getType())) {
            int level = getAppliedLevel(event.getItem());
            if (level > 0) {
                on(event.getPlayer(), level);
            }
        }
    }

    @EventHandler
    public void onEquipmentDeselect(EquipmentDeselectEvent event) {
        // Only players this enchantment switched on are switched off.
        if (tracked.contains(event.getPlayer().getUniqueId())) {
            off(event.getPlayer());
        }
    }

    /**
     * Clears the effect and the tracked id when a player leaves, so neither carries over.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (tracked.contains(player.getUniqueId())) {
            off(player);
        }
    }

    /**
     * A kick is handled the same way as a quit.
     */
    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        Player player = event.getPlayer();
        if (tracked.contains(player.getUniqueId())) {
            off(player);
        }
    }

}
