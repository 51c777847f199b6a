// Stand-in (stubs/) for the Bukkit 1.8.8 API: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final ItemStack itemStack;
    private int pickupDelay;

    public Item(Location location, ItemStack itemStack) {
        super(location);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setPickupDelay(int delay) {
        pickupDelay = delay;
    }
}
