/*
 * Raises a player's maximum health above the base 20 by two points per level of the highest
 * Overdrive level found across their armour. Equip and remove events build an armour array that
 * includes or drops the changed item, and applyNewMaxHealth scans it, sets max health and adds or
 * removes the player in tracked. on and off both just recompute from the armour currently worn.
 * Quit and kick restore the base 20 for tracked players.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.OnOffLEnchantment;
import com.jalrerex.arcadiaenchants.events.ArmourEquipEvent;
import com.jalrerex.arcadiaenchants.events.ArmourRemoveEvent;
import com.jalrerex.arcadiaenchants.events.ArmourSlot;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Overdrive extends OnOffLEnchantment {

    public Overdrive() {
        super("Overdrive", EnchantmentType.ARMOUR, 1, 5, MaterialUtils.ARMOUR);
    }

    @Override
    public void on(Player player) {
        applyNewMaxHealth(player, player.getInventory().getArmorContents());
    }

    @Override
    public void off(Player player) {
        applyNewMaxHealth(player, player.getInventory().getArmorContents());
    }

    public void resetHealth(Player player) {
        // Sets a flat 20 rather than recomputing, whatever armour is still worn.
        player.setMaxHealth(20);
        tracked.remove(player.getUniqueId());
    }

    private void applyNewMaxHealth(Player player, ItemStack[] armour) {
        // Only the single highest level counts, and levels do not stack: pieces at levels 2 and 4
        // give 20 + 4 * 2 = 28.
        int highestLevel = 0;
        for (ItemStack stack : armour) {
            int level = getAppliedLevel(stack);
            if (level > highestLevel) {
                highestLevel = level;
            }
        }
        // No enchanted piece left means base health, and the player drops out of tracked, so quit
        // and kick will skip them.
        if (highestLevel <= 0) {
            player.setMaxHealth(20);
            tracked.remove(player.getUniqueId());
        } else {
            // Level 5 gives 20 + 10 = 30; level 1 gives 22.
            player.setMaxHealth(20 + (highestLevel * 2));
            tracked.add(player.getUniqueId());
            msg(player);
        }
    }

    @EventHandler
    public void onArmourEquip(ArmourEquipEvent event) {
        handleArmourEvent(event.getPlayer(), event.getItem(), event.getSlot(), true);
    }

    @EventHandler
    public void onArmourRemove(ArmourRemoveEvent event) {
        handleArmourEvent(event.getPlayer(), event.getItem(), event.getSlot(), false);
    }

    private void handleArmourEvent(Player player, ItemStack item, ArmourSlot slot, boolean equipping) {
        // Items without this enchantment never trigger a recompute, so unenchanted armour changes
        // leave max health as it was.
        if (getApplicableMaterials().contains(item.getType())) {
            int level = getAppliedLevel(item);
            if (level > 0) {
                ItemStack[] armourContents = player.getInventory().getArmorContents();
                for (int k=0; k < armourContents.length; k++) {
                    ItemStack stack = armourContents[k];
                    // The first pass looks for a worn piece whose material belongs to the event's
                    // slot and swaps in the new item on equip or clears it on remove, then
                    // recomputes and stops.
                    if (stack != null && stack.getType() != Material.AIR && slot.getMaterials().contains(stack.getType())) {
                        armourContents[k] = equipping ? item : null;
                        applyNewMaxHealth(player, armourContents);
                        return;
                    }
                }
                // The fallback pass covers a slot with nothing in it: equip puts the item in the
                // first empty entry, and remove only nulls an entry that is already empty.
                for (int k=0; k < armourContents.length; k++) {
                    ItemStack stack = armourContents[k];
                    if (stack == null || stack.getType() == Material.AIR) {
                        armourContents[k] = equipping ? item : null;
                        applyNewMaxHealth(player, armourContents);
                        return;
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (tracked.contains(player.getUniqueId())) {
            resetHealth(player);
        }
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        Player player = event.getPlayer();
        if (tracked.contains(player.getUniqueId())) {
            resetHealth(player);
        }
    }
}
