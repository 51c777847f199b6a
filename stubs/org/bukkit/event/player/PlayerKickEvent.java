// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player is kicked from the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    public PlayerKickEvent(Player who) {
        super(who);
    }
}
