// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player quits the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, carries no quit message.
 */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player who) {
        super(who);
    }
}
