/*
 * Checks pickaxe enchantments: one acts while the pickaxe is selected, and two act when a block is
 * broken or started on.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolEnchantmentsTest extends PluginTest {
    private Player miner;

    @BeforeEach
    void join() {
        miner = server.join("Miner");
    }

    @Test
    void hasteGivesHasteTwoWhileTheLevelThreePickaxeIsSelected() {
        // The pickaxe goes in slot 1, not in hand, so that holdSlot below is what selects it.
        miner.getInventory().setItem(1, enchanted(Material.IRON_PICKAXE, LEnchants.HASTE, 3));
        // Selecting the slot applies the effect; level 3 gives amplifier 1, Haste II.
        miner.holdSlot(1);
        PotionEffect haste = miner.getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.FAST_DIGGING, haste.getType());
        assertEquals(1, haste.getAmplifier());
        assertEquals(LEnchantMessages.getMessage(LEnchants.HASTE), lastMessage(miner));
        // Selecting another slot removes the effect.
        miner.holdSlot(0);
        assertTrue(miner.getActivePotionEffects().isEmpty(), "off on deselect");
    }

    @Test
    void experienceMultipliesTheExperienceFromOres() {
        miner.getInventory().setItemInHand(enchanted(Material.IRON_PICKAXE, LEnchants.EXPERIENCE, 5));
        // Level 5 turns the 4 experience the ore would drop into 9.
        assertEquals(9, miner.breakBlock(new Block(Material.DIAMOND_ORE), 4).getExpToDrop());
        assertEquals(LEnchantMessages.getMessage(LEnchants.EXPERIENCE), lastMessage(miner));
    }

    @Test
    void obsidianWorkerBreaksObsidianAtOnce() {
        miner.getInventory().setItemInHand(enchanted(Material.IRON_PICKAXE, LEnchants.OBSIDIAN_WORKER, 5));
        // Starting to dig obsidian marks it to break at once.
        assertTrue(miner.damageBlock(new Block(Material.OBSIDIAN)).getInstaBreak());
        assertEquals(LEnchantMessages.getMessage(LEnchants.OBSIDIAN_WORKER), lastMessage(miner));
    }
}
