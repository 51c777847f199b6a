/*
 * Gives every arrow from an enchanted bow a level-based chance to poison the player it hits, with
 * no activation step or cooldown. The listener passes only arrow hits on players. handleEvent
 * looks up the shooting bow through ArrowTracker, rolls against Modifiers.getPercentage and
 * applies poison whose duration and strength both depend on the level.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.ArrowTracker;

import java.util.EnumSet;

import org.apache.commons.lang3.RandomUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Viper extends EventLEnchantment {

    public Viper() {
        super("Viper", EnchantmentType.BOW, 1, 5, EnumSet.of(Material.BOW));
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player defender = (Player) event.getEntity();
            // An arrow ArrowTracker does not know returns null and is skipped.
            ArrowTracker.ArrowTrackingInfo info = ArrowTracker.getTrackingInfo(event.getDamager().getUniqueId());
            if (info != null) {
                // The level comes from the bow recorded when the arrow was shot, not from what the
                // shooter holds now.
                int level = getAppliedLevel(info.getOriginatingBow());
                if (level > 0) {
                    double chance = Modifiers.getPercentage(level);
                    if (RandomUtils.nextDouble(0, 100) < chance) {
                        // Duration is level × 20 ticks, so level 4 lasts 80 ticks; PotionEffect
                        // amplifiers count from zero, so an effect level of 2 becomes amplifier 1,
                        // Poison II.
                        defender.addPotionEffect(new PotionEffect(PotionEffectType.POISON, level * 20, Modifiers.getEffectLevel(level)-1));
                        // The message goes to the shooter, looked up by the UUID stored with the
                        // arrow.
                        msg(Bukkit.getPlayer(info.getShooter()));
                    }
                }
            }
        }
    }

    /**
     * This handler keeps the default priority and ignoreCancelled false, so cancelled arrow hits
     * can still poison.
     */
    @EventHandler
    public void onArrowHit(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Arrow) {
            handleEvent(event);
        }
    }
}
