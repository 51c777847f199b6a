/*
 * Sword enchantment that may heal the attacker a little on each hit. The listener lets through
 * only damage caused by players; handleEvent checks that the held item carries the enchantment,
 * rolls a fixed chance, and on success restores health and messages the attacker.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.apache.commons.lang3.RandomUtils;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Lifesteal extends EventLEnchantment {

    public Lifesteal() {
        super("Lifesteal", EnchantmentType.SWORD, 5, 5, MaterialUtils.SWORDS);
    }
    // Chance for the attacker to regain one health point on hit
    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player attacker = (Player) event.getDamager();
            if (attacker.getItemInHand() != null) {
                // Only the presence of the enchantment matters; its only allowed level is 5.
                if (isAppliedTo(attacker.getItemInHand())) {
                    // The chance is fixed at tier 5 plus 10 percentage points, the same for every
                    // hit.
                    double chance = Modifiers.getPercentage(5) + 10;
                    // On success, health rises by 1 (half a heart) but is capped at the maximum,
                    // since Bukkit rejects setHealth values above it.
                    if (RandomUtils.nextDouble(0, 100) < chance) {
                        // Heal
                        attacker.setHealth(Math.min(attacker.getMaxHealth(), attacker.getHealth() + 1));
                        msg(attacker);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            handleEvent(event);
        }
    }
}
