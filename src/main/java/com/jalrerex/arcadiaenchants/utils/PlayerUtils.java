package com.jalrerex.arcadiaenchants.utils;

import java.util.Collection;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtils {

    private PlayerUtils() {}

    /**
     * Gives a player items. If `doOverflow`, then drops the remaining items at their current location.
     * Returns the number of inventory slots used up / the number of dropped items
     */
    @SuppressWarnings("UnusedReturnValue")
    public static int givePlayerItems(Player player, boolean doOverflow, ItemStack... items) {
        // Counts stacks placed or dropped, not item amounts.
        int given = 0;

        itemLoop:
        for (ItemStack item : items) {
            if (item == null) {
                continue;
            }

            if (item.getAmount() > item.getMaxStackSize()) {
                // Split into stacks no larger than the max stack size
                given += givePlayerItems(player, doOverflow, ItemUtils.splitOversizedStack(item));
            } else if (player.getInventory().firstEmpty() < 0) {
                // No open slots,
                // check to see if there's a partial stack available to join on.
                if (player.getInventory().contains(item.getType())) {
                    // A partial merge lowers the item's amount and the scan goes on, so one item
                    // can fill several stacks, each adding 1 to given. This changes the caller's
                    // ItemStack.
                    for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
                        ItemStack invItem = player.getInventory().getItem(slot);
                        if (invItem != null
                                && invItem.getType().equals(item.getType())
                                && invItem.getDurability() == item.getDurability()  // This must be the same for smaller stacks to be combined
                                && invItem.getAmount() < item.getMaxStackSize()
                                && (!invItem.hasItemMeta() && !item.hasItemMeta() || ItemUtils.compare(invItem, item, false, false, true, false, false, false))) {

                            if (invItem.getAmount() + item.getAmount() <= item.getMaxStackSize()) {
                                ItemStack clone = invItem.clone();
                                clone.setAmount(invItem.getAmount() + item.getAmount());
                                player.getInventory().setItem(slot, clone);
                                given += 1;
                                continue itemLoop;
                            } else {
                                // Example with a max of 64: 40 in the slot plus 30 new fills the
                                // slot to 64 and leaves 6.
                                int leftover = (invItem.getAmount() + item.getAmount()) - item.getMaxStackSize();
                                ItemStack clone = invItem.clone();
                                clone.setAmount(invItem.getMaxStackSize());
                                player.getInventory().setItem(slot, clone);
                                item.setAmount(leftover);
                                given += 1;
                                continue;
                            }
                        }
                    }
                }

                // Whatever could not be merged into an existing stack
                // is given as a new item entity
                if (doOverflow) {
                    Item spawned = player.getWorld().dropItem(player.getLocation(), item);
                    spawned.setPickupDelay(15);
                    given += 1;
                }

            } else {
                // Player has open slots
                player.getInventory().addItem(item);
                given += 1;
            }
        }

        return given;
    }

    public static int givePlayerItems(Player player, boolean doOverflow, Collection<ItemStack> items) {
        return givePlayerItems(player, doOverflow, items.toArray(new ItemStack[0]));
    }

    /**
     * Gives the corresponding total number of experience points to reach a certain level.
     */
    public static double getExperienceAtLevel(int level) {
        // Level 15 gives 225 + 90 = 315, level 16 gives 640 - 648 + 360 = 352, and level 31 gives
        // 4324.5 - 5037.5 + 2220 = 1507.
        if (level < 16) {
            return Math.pow(level, 2) + 6*level;
        } else if (level < 31) {
            return 2.5 * Math.pow(level, 2) - 40.5 * level + 360;
        } else {
            return 4.5 * Math.pow(level, 2) - 162.5 * level + 2220;
        }
    }

}
