/*
 * Sword enchantment that, once primed, strikes a player a second time one second after a hit.
 * Activating a held item carrying it puts the player into pendingStrike, unless the cooldown in
 * nextUseMap still blocks them. Their next hit on a player clears that mark, starts the 15-second
 * cooldown, and schedules a repeat of the hit's final damage with a spell effect.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.events.HeldItemActivateEvent;
import com.jalrerex.arcadiaenchants.utils.CooldownUtil;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DoubleTap extends EventLEnchantment {

    /**
     * 15 seconds, counted from the primed hit, not from activation.
     */
    private static final long COOLDOWN_MILLIS = 15000;
    public DoubleTap() {
        super("Double Tap", EnchantmentType.SWORD, 4, 4, MaterialUtils.SWORDS);
    }

    // Once primed, the next hit on a player is repeated one second later
    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            Player attacker = (Player) event.getDamager();
            // The held item is not checked again at hit time; being primed is enough.
            if (pendingStrike.contains(attacker.getUniqueId())) {
                // Hits on non-players leave the strike pending for a later hit on a player.
                if (event.getEntity() instanceof Player) {
                    pendingStrike.remove(attacker.getUniqueId());
                    nextUseMap.put(attacker.getUniqueId(), System.currentTimeMillis() + COOLDOWN_MILLIS);
                    final Player defender = (Player) event.getEntity();
                    // Final damage is read at HIGHEST priority, after armour and other modifiers,
                    // and copied into a final local so the scheduled task can use it.
                    final double damage = event.getFinalDamage();
                    new BukkitRunnable() {
                        public void run() {
                            defender.damage(damage);
                            defender.getWorld().playEffect(defender.getLocation(), Effect.SPELL, 0);
                        }
                    }.runTaskLater(ArcadiaEnchants.i, 20L);
                    msg(attacker);
                }
            }
        }
    }

    /**
     * Per-player time in milliseconds before which activation is refused; it is read by
     * CooldownUtil.canUse.
     */
    private Map<UUID, Long> nextUseMap = new HashMap<>();
    /**
     * Players primed for a repeated hit; an entry is removed only when that hit lands on a player.
     */
    private Set<UUID> pendingStrike = new HashSet<>();

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onActivate(HeldItemActivateEvent event) {
        // The cooldown is checked first, so a player who is still cooling down cannot prime even
        // while holding the enchanted item.
        if (!CooldownUtil.canUse(nextUseMap, event.getPlayer())) {
            return;
        }
        if (isAppliedTo(event.getItem())) {
            pendingStrike.add(event.getPlayer().getUniqueId());
            event.getPlayer().sendMessage(Msg.ENCHANT_RAPID_FIRE_ACTIVATED.toString());
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            handleEvent(event);
        }
    }
}
