/*
 * A sword enchantment that may set the defender on fire for one second per level, and message the
 * attacker, when a player hits another player with an item carrying it. onPlayerAttack filters to
 * player-versus-player hits and hands the event to handleEvent, whose casts rely on that filter.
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

public class Blaze extends EventLEnchantment {

    public Blaze() {
        super("Blaze", EnchantmentType.SWORD, 1, 5, MaterialUtils.SWORDS);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player attacker = (Player) event.getDamager();
            if (attacker.getItemInHand() != null) {
                int level = getAppliedLevel(attacker.getItemInHand());
                if (level > 0) {
                    double chance = Modifiers.getPercentage(level);
                    // nextDouble(0, 100) lies in [0, 100), so the chance is a percentage: 25 fires
                    // on about one hit in four, and 100 or more always fires.
                    if (RandomUtils.nextDouble(0, 100) < chance) {
                        Player defender = (Player) event.getEntity();
                        // There are 20 ticks a second, so level 3 gives 60 ticks.
                        defender.setFireTicks(level * 20);
                        msg(attacker);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            handleEvent(event);
        }
    }
}
