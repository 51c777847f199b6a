/*
 * Arms a bow's next hit for extra damage. Activating an enchanted held bow while off cooldown puts
 * the shooter in pendingStrike. When a tracked arrow from that shooter hits a player, the damage
 * is multiplied by Modifiers.getMultiplier for the bow's level, the strike is used up and a fixed
 * 30-second cooldown starts. nextUseMap holds each shooter's next allowed time for
 * CooldownUtil.canUse.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.events.HeldItemActivateEvent;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.ArrowTracker;
import com.jalrerex.arcadiaenchants.utils.CooldownUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Piercing extends EventLEnchantment {

    public Piercing() {
        super("Piercing", EnchantmentType.BOW, 1, 5, EnumSet.of(Material.BOW));
    }

    /**
     * The cooldown is the same at every level.
     */
    private static final long COOLDOWN_MILLIS = 30000;

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
            // An arrow ArrowTracker does not know returns null and is ignored.
            ArrowTracker.ArrowTrackingInfo info = ArrowTracker.getTrackingInfo(event.getDamager().getUniqueId());
            if (info != null) {
                int level = getAppliedLevel(info.getOriginatingBow());
                // The level comes from the bow recorded when the arrow was shot, and any player
                // target qualifies, with no faction check.
                if (pendingStrike.contains(info.getShooter()) && level > 0) {
                    pendingStrike.remove(info.getShooter());
                    nextUseMap.put(info.getShooter(), System.currentTimeMillis() + COOLDOWN_MILLIS);
                    // If getMultiplier returned 1.5 for the level, a hit of 8 would become 12.
                    event.setDamage(event.getDamage() * Modifiers.getMultiplier(level));
                    msg(Bukkit.getPlayer(info.getShooter()));
                }
            }
        }
    }

    /**
     * Next allowed activation time per shooter UUID, in epoch milliseconds; it is written only
     * when a strike lands.
     */
    private Map<UUID, Long> nextUseMap = new HashMap<>();
    /**
     * Shooters whose next arrow hit on a player gets the multiplier; each entry is removed once it
     * is used.
     */
    private Set<UUID> pendingStrike = new HashSet<>();

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onActivate(HeldItemActivateEvent event) {
        // The cooldown is checked before the item, so a shooter on cooldown cannot arm any bow.
        if (!CooldownUtil.canUse(nextUseMap, event.getPlayer())) {
            return;
        }
        if (isAppliedTo(event.getItem())) {
            // pendingStrike is a set, so repeated activations still arm only one strike.
            pendingStrike.add(event.getPlayer().getUniqueId());
            event.getPlayer().sendMessage(Msg.ENCHANT_PIERCING_ACTIVATED.toString());
        }
    }

    @EventHandler
    public void onArrowHit(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Arrow) {
            handleEvent(event);
        }
    }
}
