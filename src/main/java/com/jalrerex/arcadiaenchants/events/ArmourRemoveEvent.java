/*
 * Player event that carries an armour slot and an item; its listeners are held in BaseEvent's
 * handler list.
 */
package com.jalrerex.arcadiaenchants.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArmourRemoveEvent extends BaseEvent {
   private ArmourSlot slot;
   private ItemStack item;

   public ArmourRemoveEvent(final Player player, final ArmourSlot slot, final ItemStack item) {
      super(player);
      this.slot = slot;
      this.item = item;
   }

   public ArmourSlot getSlot() {
      return slot;
   }

   public ItemStack getItem() {
      return item;
   }
}
