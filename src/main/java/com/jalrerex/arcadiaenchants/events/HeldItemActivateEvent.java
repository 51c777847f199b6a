/*
 * Event pairing a player with a held item stack; ZeusPride listens for it to arm its strike.
 */
package com.jalrerex.arcadiaenchants.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HeldItemActivateEvent extends BaseEvent {
   private ItemStack item;

   public HeldItemActivateEvent(final Player player, final ItemStack heldItem) {
      super(player);
      item = heldItem;
   }

   public ItemStack getItem() {
      return item;
   }
}
