/*
 * Helmet enchantment that feeds a player when an entity hits them. The listener lets through only
 * hits on players, and handleEvent raises the victim's food level by a share of the damage taken,
 * then sends the message.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;
import com.jalrerex.arcadiaenchants.utils.NumberUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AngelicHunger extends EventLEnchantment {

    public AngelicHunger() {
        super("Angelic Hunger", EnchantmentType.ARMOUR, 2, 2, MaterialUtils.HELMETS);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player player = (Player) event.getEntity();
            // Only the presence of the enchantment matters here; the worn level itself is not
            // used.
            if (getWornLevel(player) > 0) {
                // The tier is fixed at 2, the only level this enchantment allows.
                double amount = NumberUtils.getPercentageOf(event.getDamage(), Modifiers.getPercentage(2));
                // Rounds to the nearest whole food point, halves rounding up, so 0.4 adds nothing
                // and 1.5 adds 2.
                player.setFoodLevel(player.getFoodLevel() + (int) Math.round(amount));
                msg(player);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player) {
            handleEvent(event);
        }
    }
}
