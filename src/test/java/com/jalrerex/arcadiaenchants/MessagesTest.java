/*
 * Edits lang.yml and enchant_messages.yml and reloads, then checks that a failed tier purchase and
 * a Torcher helmet show the new texts, with & colour codes turned into §.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.enchantments.LEnchants;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

class MessagesTest extends PluginTest {

    @Test
    void langAndEnchantMessagesFilesSetTheTextsAfterAReload() throws Exception {
        assertTrue(Files.readAllLines(DATA.resolve("enchant_messages.yml")).contains("'Overwatch': ''"), "Overwatch is not verbose");
        editAndReload("lang.yml", "'&4You don''t have enough Experience Levels for this tier!'", "'&4Too poor'");
        editAndReload("enchant_messages.yml", "'Torcher': '&dDefault message - alter in enchant_messages.yml'", "'Torcher': '&eYou see in the dark'");
        Player steve = server.join("Steve");
        steve.chat("/enchant");
        // A new player has 0 levels, so confirming tier 1 fails with the edited cannot-afford
        // text.
        steve.click(0, ClickType.LEFT);
        steve.click(2, ClickType.LEFT);
        assertEquals("§4Too poor", lastMessage(steve));
        steve.getInventory().setItemInHand(enchanted(Material.IRON_HELMET, LEnchants.TORCHER, 3));
        // Right-clicking the helmet in hand puts it on, which sends the Torcher message.
        steve.interact(Action.RIGHT_CLICK_AIR);
        assertEquals("§eYou see in the dark", lastMessage(steve));
    }
}
