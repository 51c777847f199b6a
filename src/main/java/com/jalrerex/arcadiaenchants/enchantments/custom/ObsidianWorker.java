/*
 * Lets a pickaxe with this enchantment break obsidian instantly. onBlockDamage passes only
 * obsidian hits to handleEvent, which checks the item in the player's hand and marks the damage
 * event as an instant break.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;

public class ObsidianWorker extends EventLEnchantment {

    public ObsidianWorker() {
        super("Obsidian Worker", EnchantmentType.EQUIPMENT, 5, 5, MaterialUtils.PICKAXES);
    }


    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof BlockDamageEvent) {
            BlockDamageEvent event = (BlockDamageEvent) uncastEvent;
            // The held item is null-checked before isAppliedTo reads it.
            ItemStack item = event.getPlayer().getItemInHand();
            if (item != null && isAppliedTo(item)) {
                event.setInstaBreak(true);
                msg(event.getPlayer());
            }
        }
    }

    @EventHandler
    public void onBlockDamage(BlockDamageEvent event) {
        // Only the listener checks for obsidian, so handleEvent called directly would insta-break
        // any block type.
        if (event.getBlock().getType() == Material.OBSIDIAN) {
            handleEvent(event);
        }
    }
}
