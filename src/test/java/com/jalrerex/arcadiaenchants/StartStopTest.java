/*
 * Checks both ends of the plugin's life. Enabling writes the three data files, logs an enable
 * line, enables each enchantment and registers listeners. Stopping logs a disable line, disables
 * each enchantment and leaves clicks unanswered.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class StartStopTest extends PluginTest {

    @Test
    void enablingWritesTheDataFilesAndActivatesTheEnchantmentsDisablingUndoesIt() throws Exception {
        String config = new String(Files.readAllBytes(DATA.resolve("config.yml")), "UTF-8");
        assertTrue(config.contains("tier_menu_settings:"), "template");
        // Single-quoted YAML strings double an inner quote, hence Zeus''s Pride.
        assertTrue(config.contains("enchantment_tiers:") && config.contains("'Zeus''s Pride': true"), "tiers and enabled list");
        assertTrue(Files.readAllLines(DATA.resolve("lang.yml")).contains("cannot_afford: '&4You don''t have enough Experience Levels for this tier!'"));
        assertTrue(Files.readAllLines(DATA.resolve("enchant_messages.yml")).contains("'Lifesteal': '&dDefault message - alter in enchant_messages.yml'"));
        assertTrue(log.contains("[ArcadiaEnchants] ArcadiaEnchants enabled (version 1.0.0) - Author: Sample Author"));
        for (LEnchantment enchantment : LEnchants.getValues()) {
            assertTrue(enchantment.isEnabled(), enchantment.getName());
        }

        Player steve = server.join("Steve");
        // Level 1 on a diamond sword still activates on a right-click.
        steve.getInventory().setItemInHand(enchanted(Material.DIAMOND_SWORD, LEnchants.ZEUS_PRIDE, 1));
        steve.interact(Action.RIGHT_CLICK_AIR);
        assertEquals(Msg.ENCHANT_ZEUS_PRIDE_ACTIVATED.toString(), lastMessage(steve), "listeners registered");

        server.stop();
        assertTrue(log.contains("[ArcadiaEnchants] ArcadiaEnchants disabled (version 1.0.0) - Author: Sample Author"));
        for (LEnchantment enchantment : LEnchants.getValues()) {
            assertFalse(enchantment.isEnabled(), enchantment.getName());
        }
        // Messages are counted rather than the last one read, because the last one is still the
        // activation reply from before the stop.
        int before = steve.getMessages().size();
        steve.interact(Action.RIGHT_CLICK_AIR);
        assertEquals(before, steve.getMessages().size(), "listeners unregistered");
    }
}
