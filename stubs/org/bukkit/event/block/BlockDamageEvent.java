// Stand-in (stubs/) for the Bukkit 1.8.8 API: a player starts hitting a block; it may break at once.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the held item, but unlike Bukkit, which offers getItemInHand, this stub gives no getter
 * for it.
 */
public class BlockDamageEvent extends Event implements Cancellable {
    private final Player player;
    private final Block block;
    private final ItemStack itemInHand;
    private boolean instaBreak;

    public BlockDamageEvent(Player player, Block block, ItemStack itemInHand, boolean instaBreak) {
        this.player = player;
        this.block = block;
        this.itemInHand = itemInHand;
        this.instaBreak = instaBreak;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return block;
    }

    public boolean getInstaBreak() {
        return instaBreak;
    }

    public void setInstaBreak(boolean bool) {
        instaBreak = bool;
    }
}
