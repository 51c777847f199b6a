/*
 * Event carrying a player, handed to BaseEvent, along with an item stack and the old hotbar slot
 * index it was given; both are fixed at construction and read through getters.
 */
package com.jalrerex.arcadiaenchants.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EquipmentDeselectEvent extends BaseEvent {

   private ItemStack item;
   private int oldHotBarSlot;

   public EquipmentDeselectEvent(final Player player, final ItemStack item, final int oldHotBarSlot) {
      super(player);
      this.item = item;
      this.oldHotBarSlot = oldHotBarSlot;
   }

   public ItemStack getItem() {
      return item;
   }

   public int getOldHotBarSlot() {
      return oldHotBarSlot;
   }

}
