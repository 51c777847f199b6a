/*
 * A sword enchantment that may add the victim's head to the death drops, and message the killer,
 * when a player is killed by another player holding an item carrying it. The chance is the level's
 * percentage from Modifiers.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.ItemUtils;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.apache.commons.lang3.RandomUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Headless extends EventLEnchantment {

    public Headless() {
        super("Headless", EnchantmentType.SWORD, 1, 5, MaterialUtils.SWORDS);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof PlayerDeathEvent) {
            PlayerDeathEvent event = (PlayerDeathEvent) uncastEvent;
            Player victim = event.getEntity();
            // getKiller is null when no player caused the death, and then nothing is dropped.
            Player killer = victim.getKiller();
            if (killer != null && killer.getItemInHand() != null) {
                int level = getAppliedLevel(killer.getItemInHand());
                if (level > 0) {
                    double chance = Modifiers.getPercentage(level);
                    if (RandomUtils.nextDouble(0, 100) < chance) {
                        // Durability 3 makes the skull a player head; only its display name is
                        // set, so no skin owner is given.
                        event.getDrops().add(ItemUtils.set(new ItemStack(Material.SKULL_ITEM, 1, (short) 3), ChatColor.YELLOW + victim.getName() + "'s Head"));
                        msg(killer);
                    }
                }
            }
        }
    }

    /**
     * PlayerDeathEvent cannot be cancelled, so every death reaches handleEvent.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent event) {
        handleEvent(event);
    }
}
