/*
 * Checks the tier menu that /enchant opens. Its items come from config.yml, choosing a tier opens
 * a confirmation, and confirming trades experience levels for a book of that tier. Cancelling,
 * moving away or closing ends the menu.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;
import com.jalrerex.arcadiaenchants.factory.LEnchantmentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TierMenuTest extends PluginTest {
    private Player steve;

    @BeforeEach
    void join() {
        steve = server.join("Steve");
    }

    private void click(int... slots) {
        for (int slot : slots) {
            steve.click(slot, ClickType.LEFT);
        }
    }

    @Test
    void enchantOpensTheTierMenuWithTheConfiguredItems() throws Exception {
        // Breaking tier 3's item spec makes the plugin log a warning and show plain stone.
        editAndReload("config.yml", "'STAINED_CLAY:1 name:&6Tier_3_(40_levels)'", "'NOPE:1'");
        assertTrue(log.contains("[ArcadiaEnchants] Unable to load display item for tier 3 a stone block will appear instead"));
        steve.chat("/enchant");
        Inventory menu = steve.getOpenInventory();
        assertEquals("§6Available Tiers", menu.getTitle());
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            ItemStack item = menu.getItem(slot);
            items.add(item == null ? "-" : item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
        }
        // Tiers sit in slots 0, 2, 4, 6 and 8 with gaps between; the broken tier is STONE with no
        // display name, and the underscores in the configured names show as spaces.
        assertEquals(Arrays.asList("STAINED_CLAY:5 §aTier 1 (15 levels)", "-", "STAINED_CLAY:4 §eTier 2 (30 levels)", "-", "STONE:0 null", "-",
                "STAINED_CLAY:14 §cTier 4 (50 levels)", "-", "STAINED_CLAY:10 §5Tier 5 (60 levels)"), items);
    }

    @Test
    void confirmingATierTakesItsLevelsAndGivesABookOfThatTier() {
        steve.setLevel(40);
        steve.chat("/enchant");
        // Slot 4 is tier 3, which costs exactly the 40 levels set, leaving 0 once slot 2 confirms.
        click(4);
        assertEquals("§4Are you sure?", steve.getOpenInventory().getTitle());
        click(2);
        assertNull(steve.getOpenInventory());
        assertEquals(0, steve.getLevel());
        LEnchantmentInfo info = EnchantedBookFactory.getEnchantmentInfo(steve.getInventory().getItem(0));
        // Tier 3 yields a level 3 book, and the message names the level as III.
        assertEquals(3, info.getLevel());
        assertEquals(Msg.ENCHANTED_BOOK_RECEIVED.withVars(info.getEnchant().getName() + " III"), lastMessage(steve));

        steve.setLevel(14);
        steve.chat("/enchant");
        click(0, 2);
        // 14 levels are one short of tier 1's 15, so nothing is taken or given, and the menu still
        // closes.
        assertEquals(Msg.CANNOT_AFFORD.toString(), lastMessage(steve));
        assertEquals(14, steve.getLevel());
        assertNull(steve.getInventory().getItem(1));
        assertNull(steve.getOpenInventory());
    }

    @Test
    void cancelMovingAwayOrClosingEndsTheMenu() {
        steve.setLevel(100);
        steve.chat("/enchant");
        // Slot 6 of the confirmation menu cancels.
        click(0, 6);
        assertNull(steve.getOpenInventory(), "cancel");

        steve.chat("/enchant");
        steve.move(new Location(steve.getWorld(), 0, 64, 0.25));
        assertNotNull(steve.getOpenInventory(), "a step of 0.25");
        // Moves are measured from the last position: 0.25 from the start keeps the menu open, and
        // the next 0.3 ends it.
        steve.move(new Location(steve.getWorld(), 0, 64, 0.55));
        assertNull(steve.getOpenInventory(), "a move of 0.3");
        // Once the menu has ended, the plugin no longer cancels inventory clicks.
        assertFalse(steve.click(9, ClickType.LEFT).isCancelled());

        steve.chat("/enchant");
        steve.closeInventory();
        assertFalse(steve.click(9, ClickType.LEFT).isCancelled());
        assertEquals(100, steve.getLevel());
        assertNull(steve.getInventory().getItem(0));
    }
}
