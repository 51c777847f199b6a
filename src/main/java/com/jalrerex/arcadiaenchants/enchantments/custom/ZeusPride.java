/*
 * Gives swords a two-step ability: a held-item activation arms a strike, and the attacker's next
 * hit on a player fires it. onActivate adds the player to pendingStrike, but only when the
 * CooldownUtil check against nextUseMap passes and the item carries this enchantment.
 * onPlayerAttack lets through only player damagers to handleEvent. handleEvent takes the mark
 * away, records a new 30-second expiry time, and, if the held item still has the enchantment,
 * shows a lightning effect on the victim and adds damage.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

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

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ZeusPride extends EventLEnchantment {

   public ZeusPride() {

      super("Zeus's Pride", EnchantmentType.SWORD, 1, 5, MaterialUtils.SWORDS);
   }



   @Override
   public void handleEvent(final Event uncastEvent) {

      // Strikes and damages the player that was hit by the attacker.
      if (uncastEvent instanceof EntityDamageByEntityEvent) {
         final EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) uncastEvent;
         // This cast relies on onPlayerAttack having checked the damager first; calling
         // handleEvent directly with a non-player damager would throw ClassCastException.
         final Player attacker = (Player) event.getDamager();

         // if they are pending a strike
         if (pendingStrike.contains(attacker.getUniqueId()) && event.getEntity() instanceof Player) {

            // The mark is taken and the cooldown started before the level check, so a hit with an
            // unenchanted item still uses up the armed strike.
            pendingStrike.remove(attacker.getUniqueId());

            // The map stores an absolute expiry timestamp rather than the time of last use.
            nextUseMap.put(attacker.getUniqueId(), System.currentTimeMillis() + COOLDOWN_MILLIS);

            final int level = getAppliedLevel(attacker.getItemInHand());
            if (level > 0) {

               final Player defender = (Player) event.getEntity();
               defender.getWorld().strikeLightningEffect(defender.getLocation());
               // Bonus damage is two per level, so level 3 adds 6 damage.
               defender.damage(level * 2);

               msg(attacker);
            }
         }
      }
   }

   private static final long COOLDOWN_MILLIS = 30000L;
   /**
    * Both collections are keyed by player UUID, and nothing shown here ever removes cooldown
    * entries.
    */
   private Map<UUID, Long> nextUseMap = new HashMap<>();
   private Set<UUID> pendingStrike = new HashSet<>();

   @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
   public void onActivate(final HeldItemActivateEvent event) {

      if (!CooldownUtil.canUse(nextUseMap, event.getPlayer())) {
         return;
      }

      if (isAppliedTo(event.getItem())) {
         pendingStrike.add(event.getPlayer().getUniqueId());
         event.getPlayer().sendMessage(Msg.ENCHANT_ZEUS_PRIDE_ACTIVATED.toString());
      }
   }

   @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
   public void onPlayerAttack(final EntityDamageByEntityEvent event) {
      if (event.getDamager() instanceof Player) {
         handleEvent(event);
      }
   }

}
