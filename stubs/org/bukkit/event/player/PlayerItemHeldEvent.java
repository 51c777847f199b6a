// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player selects another hotbar slot.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerItemHeldEvent extends PlayerEvent implements Cancellable {
    private final int previous, current;

    public PlayerItemHeldEvent(Player who, int previous, int current) {
        super(who);
        this.previous = previous;
        this.current = current;
    }

    public int getPreviousSlot() {
        return previous;
    }

    public int getNewSlot() {
        return current;
    }
}
