/*
 * Armour enchantment that, when one player hits another, may give the attacker mining fatigue. The
 * listener lets through only player-on-player hits; handleEvent takes the highest level the
 * defender wears, rolls a chance based on that level, and on success applies the effect to the
 * attacker and messages the defender.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DeepWounds extends EventLEnchantment {

    public DeepWounds() {
        super("Deep Wounds", EnchantmentType.ARMOUR, 3, 5, MaterialUtils.ARMOUR);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            // Both casts in this method hold because the listener checks that the damager and the
            // victim are players.
            Player defender = (Player) event.getEntity();
            int level = getWornLevel(defender);
            if (level > 0) {
                double chance = Modifiers.getPercentage(level);
                // The roll draws from 0 to 100, so a chance of 100 or more always succeeds.
                if (RandomUtils.nextDouble(0, 100) < chance) {
                    Player attacker = (Player) event.getDamager();
                    // Duration is (level + 1) seconds at 20 ticks each, so level 3 gives 80 ticks;
                    // the amplifier subtracts 1 because Bukkit counts effect strength from 0.
                    attacker.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, (level + 1) * 20, Modifiers.getEffectLevel(level) - 1));
                    msg(defender);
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
