/*
 * Event storing a player via BaseEvent, plus an item stack and a new hotbar slot index, both
 * assigned once in the constructor and exposed by getters.
 */
package com.jalrerex.arcadiaenchants.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SwordEquipEvent extends BaseEvent {
   private ItemStack item;
   private int newHotBarSlot;

   public SwordEquipEvent(final Player player, final ItemStack item, final int newHotBarSlot) {
      super(player);
      this.item = item;
      this.newHotBarSlot = newHotBarSlot;
   }

   public ItemStack getItem() {
      return item;
   }

   public int getNewHotBarSlot() {
      return newHotBarSlot;
   }

}
