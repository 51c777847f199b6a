/*
 * Base for the plugin's player events, with the player fixed at construction. The one static
 * HandlerList declared here is returned by both getHandlers and getHandlerList, so every subclass
 * shares it.
 */
package com.jalrerex.arcadiaenchants.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class BaseEvent extends Event {
   private static final HandlerList handlers = new HandlerList();
   private Player player;

   public BaseEvent(final Player player) {
      this.player = player;
   }

   public Player getPlayer() {
      return player;
   }

   @Override
   public HandlerList getHandlers() {
      return handlers;
   }

   public static HandlerList getHandlerList() {
      return handlers;
   }
}
