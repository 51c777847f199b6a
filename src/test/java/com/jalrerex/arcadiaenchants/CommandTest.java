/*
 * Drives the /enchant command through chat. An op reloads the configuration and gives books by
 * player name, enchantment name, level and optional amount, and each bad argument set gets its own
 * error line. A player without op who types the give line is shown the tier menu instead.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.core.exceptions.LException;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {
    private Player op, steve;

    @BeforeEach
    void join() {
        op = server.join("Admin");
        op.setOp(true);
        steve = server.join("Steve");
    }

    /**
     * Returns the last line the op was sent, which is the command's reply.
     */
    private String give(String args) {
        op.chat("/enchant give " + args);
        return lastMessage(op);
    }

    @Test
    void reloadTypedByAnOpReReadsConfigEnabledListAndTiers() throws Exception {
        Path config = DATA.resolve("config.yml");
        // Order matters: every enabled entry is switched off first, then Lifesteal alone is
        // switched back on; the menu title is renamed as well.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("': true", "': false")
                .replace("'Lifesteal': false", "'Lifesteal': true").replace("Available Tiers", "Shop").getBytes("UTF-8"));
        op.chat("/enchant reload");
        assertEquals(Msg.SUCCESS + "Successfully reloaded configurations", lastMessage(op));
        assertFalse(LEnchants.ZEUS_PRIDE.isEnabled());
        assertEquals(Msg.ER_ERROR.withVars("This enchantment is not enabled!"), give("Steve Zeus's Pride 1"));

        op.setLevel(60);
        op.chat("/enchant");
        assertEquals("§6Shop", op.getOpenInventory().getTitle());
        // Slot 8 is the tier 5 item and slot 2 confirms, costing the 60 levels set above; with
        // Lifesteal the only enabled enchantment, the book must be Lifesteal V.
        op.click(8, ClickType.LEFT);
        op.click(2, ClickType.LEFT);
        assertEquals(EnchantedBookFactory.createEnchantedBook(LEnchants.LIFESTEAL, 5, 1), op.getInventory().getItem(0), "only enabled tier 5 book");
    }

    @Test
    void giveLandsTheBooksInTheTargetsInventory() {
        // Player and enchantment names match regardless of case; an amount of 2 lands as two
        // single books in slots 0 and 1, and a missing amount gives one.
        assertEquals(Msg.SUCCESS + "Successfully gave 2x Angelic Health II enchanted book to Steve", give("steve Angelic Health 2 2"));
        assertEquals(Msg.SUCCESS + "Successfully gave 1x Zeus's Pride IV enchanted book to Steve", give("Steve zeus's pride 4"));
        PlayerInventory inv = steve.getInventory();
        assertEquals(EnchantedBookFactory.createEnchantedBook(LEnchants.ANGELIC_HEALTH, 2, 1), inv.getItem(0));
        assertEquals(inv.getItem(0), inv.getItem(1));
        assertEquals(EnchantedBookFactory.createEnchantedBook(LEnchants.ZEUS_PRIDE, 4, 1), inv.getItem(2));
    }

    @Test
    void giveErrorsAnswerWithTheirOwnLineAndGiveNothing() {
        String usage = Msg.ER_USAGE.withVars("/enchant give <player> <enchantment name> <level> [amount]");
        assertEquals(usage, give("Steve Lifesteal"));
        assertEquals(Msg.ER_PLAYER.toString(), give("Nobody Lifesteal 5"), "a coloured LException keeps one Error:");
        assertEquals(Msg.ER_ERROR.withVars("Invalid enchantment name!"), give("Steve Life steal 5"));
        // Torcher accepts only level 3, so a level above it and one below it fail with the same
        // range.
        assertEquals(Msg.ER_ERROR.withVars("Invalid level! Must be between 3 and 3"), give("Steve Torcher 4"));
        assertEquals(Msg.ER_ERROR.withVars("Invalid level! Must be between 3 and 3"), give("Steve Torcher 2"));
        // A name with no level counts as too few arguments and gets the usage line back.
        assertEquals(usage, give("Steve Angelic Health"));
        assertEquals(Msg.ER_ERROR.withVars("boom"), new LException("boom").getMessage());

        steve.chat("/enchant give Steve Lifesteal 5");
        assertEquals("§6Available Tiers", steve.getOpenInventory().getTitle(), "no give permission: the menu");
        assertNull(steve.getInventory().getItem(0));
    }
}
