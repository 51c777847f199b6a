// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player joins the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, carries no join message.
 */
public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player who) {
        super(who);
    }
}
