/*
 * Sword enchantment that, on a hit by a player holding it, may deal splash damage to every other
 * player near the attacker. The listener lets through only damage caused by players; handleEvent
 * reads the level from the held item, rolls a chance fixed at tier 5, and on success damages each
 * player within range of the attacker, then messages the attacker.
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

public class Cleave extends EventLEnchantment {

    public Cleave() {
        super("Cleave", EnchantmentType.SWORD, 1, 5, MaterialUtils.SWORDS);
    }
    // Chance to damage all other players within 6 blocks of the attacker
    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            // This cast holds because onPlayerAttack forwards only events whose damager is a
            // player.
            Player attacker = (Player) event.getDamager();
            if (attacker.getItemInHand() != null) {
                int level = getAppliedLevel(attacker.getItemInHand());
                if (level > 0) {
                    // The chance uses tier 5 whatever the item's level, so every level has the
                    // same odds and the level only sets the damage.
                    double chance = Modifiers.getPercentage(5) + 50;
                    if (RandomUtils.nextDouble(0, 100) < chance) {
                        // Only players in the attacker's world are checked, so distance is always
                        // measured within one world.
                        for (Player online : attacker.getWorld().getPlayers()) {
                            if (online.getUniqueId().equals(attacker.getUniqueId())) continue;
                            // The victim of the original hit is not excluded, so it takes this
                            // extra damage too if it is within 6 blocks.
                            if (online.getLocation().distance(attacker.getLocation()) <= 6) {
                                // Half the level as damage: level 3 deals 1.5.
                                online.damage(level / 2.0);
                            }
                        }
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
