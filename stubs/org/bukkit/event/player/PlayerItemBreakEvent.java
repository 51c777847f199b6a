// Stand-in (stubs/) for the Bukkit 1.8.8 API: an item a player uses or wears breaks.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemBreakEvent extends PlayerEvent {
    private final ItemStack brokenItem;

    public PlayerItemBreakEvent(Player who, ItemStack brokenItem) {
        super(who);
        this.brokenItem = brokenItem;
    }

    public ItemStack getBrokenItem() {
        return brokenItem;
    }
}
