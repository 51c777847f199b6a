// Stand-in (stubs/) for the Bukkit 1.8.8 API: the kind of click in a PlayerInteractEvent.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
