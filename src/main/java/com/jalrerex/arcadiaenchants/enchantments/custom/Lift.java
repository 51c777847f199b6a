/*
 * Gives a player wearing enchanted boots a lasting Jump Boost II effect while the boots are in the
 * feet slot, and takes it away when they come off or the player leaves. Equip and remove events
 * for the FEET slot call on and off, which add or drop the player's UUID in the inherited tracked
 * set. The quit and kick handlers check that set, so off runs only for players this enchantment
 * affected.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.OnOffLEnchantment;
import com.jalrerex.arcadiaenchants.events.ArmourEquipEvent;
import com.jalrerex.arcadiaenchants.events.ArmourRemoveEvent;
import com.jalrerex.arcadiaenchants.events.ArmourSlot;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Lift extends OnOffLEnchantment {

    public Lift() {
        super("Lift", EnchantmentType.ARMOUR, 3, 3, MaterialUtils.BOOTS);
    }

    @Override
    public void on(Player player) {
        // A duration of Integer.MAX_VALUE ticks keeps the effect in place until off removes it;
        // amplifier 1 is the second potion level, Jump Boost II.
        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
        tracked.add(player.getUniqueId());
        msg(player);
    }

    @Override
    public void off(Player player) {
        // This removes the whole JUMP effect type, including any jump boost the player got from
        // another source.
        player.removePotionEffect(PotionEffectType.JUMP);
        tracked.remove(player.getUniqueId());
    }

    @EventHandler
    public void onArmourEquip(ArmourEquipEvent event) {
        if (event.getSlot() == ArmourSlot.FEET) {
            ItemStack item = event.getItem();
            // The material test runs before the level lookup, so a non-boot item in the feet slot
            // never triggers on or off.
            if (getApplicableMaterials().contains(item.getType())) {
                int level = getAppliedLevel(item);
                if (level > 0) {
                    on(event.getPlayer());
                }
            }
        }
    }

    @EventHandler
    public void onArmourRemove(ArmourRemoveEvent event) {
        if (event.getSlot() == ArmourSlot.FEET) {
            ItemStack item = event.getItem();
            if (getApplicableMaterials().contains(item.getType())) {
                int level = getAppliedLevel(item);
                if (level > 0) {
                    off(event.getPlayer());
                }
            }
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Untracked players are left alone, so a jump effect they got elsewhere is kept when they
        // leave.
        if (tracked.contains(player.getUniqueId())) {
            off(player);
        }
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        Player player = event.getPlayer();
        if (tracked.contains(player.getUniqueId())) {
            off(player);
        }
    }
}
