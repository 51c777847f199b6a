/*
 * Raises the damage a player deals by a percentage tied to the level getWornLevel reads from the
 * attacker's armour. Any damaged entity qualifies, not just players.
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

public class Strength extends EventLEnchantment {

    public Strength() {
        super("Strength", EnchantmentType.ARMOUR, 1, 5, MaterialUtils.ARMOUR);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player attacker = (Player) event.getDamager();
            // The level comes from worn armour, not the held weapon, so the bonus applies to every
            // hit the wearer lands.
            int level = getWornLevel(attacker);
            if (level > 0) {
                // The bonus is added on top of the current damage: if the percentage were 20, a
                // 10-damage hit would become 12.
                event.setDamage(event.getDamage() + NumberUtils.getPercentageOf(event.getDamage(), Modifiers.getPercentage(level)));
                msg(attacker);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // HIGHEST priority lets the percentage apply to damage already changed by lower-priority
        // listeners.
        if (event.getDamager() instanceof Player) {
            handleEvent(event);
        }
    }
}
