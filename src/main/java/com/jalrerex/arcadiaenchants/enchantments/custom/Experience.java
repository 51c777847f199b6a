/*
 * Pickaxe enchantment that raises the experience dropped when ore is mined. The listener passes on
 * only breaks of blocks in MaterialUtils.ORES, and handleEvent scales the drop by the level's
 * multiplier taken from the held item, then messages the player.
 */
package com.jalrerex.arcadiaenchants.enchantments.custom;

import com.jalrerex.arcadiaenchants.enchantments.EnchantmentType;
import com.jalrerex.arcadiaenchants.enchantments.core.EventLEnchantment;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class Experience extends EventLEnchantment {

    public Experience() {
        super("Experience", EnchantmentType.EQUIPMENT, 1, 5, MaterialUtils.PICKAXES);
    }

    @Override
    public void handleEvent(Event uncastEvent) {
        if (uncastEvent instanceof BlockBreakEvent) {
            BlockBreakEvent event = (BlockBreakEvent) uncastEvent;
            ItemStack item = event.getPlayer().getItemInHand();
            // Checked only when the JVM runs with assertions enabled.
            assert item != null;
            int level = getAppliedLevel(item);
            if (level > 0) {
                // The int cast drops any fraction: a multiplier of 1.5 turns 3 experience into
                // 4.5, which becomes 4.
                event.setExpToDrop((int) (event.getExpToDrop() * Modifiers.getMultiplier(level)));
                msg(event.getPlayer());
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        if (MaterialUtils.ORES.contains(event.getBlock().getType())) {
            handleEvent(event);
        }
    }
}
