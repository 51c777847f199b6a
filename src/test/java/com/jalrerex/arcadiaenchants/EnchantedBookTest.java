package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;
import com.jalrerex.arcadiaenchants.factory.EnchantmentFactory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnchantedBookTest extends PluginTest {
    private final ItemStack book = EnchantedBookFactory.createEnchantedBook(LEnchants.ZEUS_PRIDE, 2, 1);
    private Player steve;
    private PlayerInventory inv;

    @BeforeEach
    void useBook() {
        steve = server.join("Steve");
        inv = steve.getInventory();
        // A clone, so that book stays unchanged for comparing when the pending book comes back.
        inv.setItemInHand(book.clone());
        // The right-click takes the book out of the hand and waits for a click on the item to
        // enchant.
        steve.interact(Action.RIGHT_CLICK_AIR);
    }

    @Test
    void rightClickedBookEnchantsTheClickedItem() {
        assertEquals(Msg.SELECT_ITEM_TO_ENCHANT.withVars("Zeus's Pride II"), lastMessage(steve));
        assertNull(inv.getItemInHand());
        inv.setItem(9, new ItemStack(Material.IRON_SWORD));
        steve.click(9, ClickType.LEFT);
        assertEquals(Msg.ITEM_ENCHANTED.withVars("Zeus's Pride II"), lastMessage(steve));
        assertEquals(Arrays.asList("§7Zeus's Pride II"), inv.getItem(9).getItemMeta().getLore());
        assertTrue(inv.getItem(9).getItemMeta().hasEnchants() && inv.getItem(9).getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS), "glow");
        assertNull(steve.getItemOnCursor());
        // After the book is applied, clicks are no longer cancelled, so the pending state has
        // ended.
        assertFalse(steve.click(10, ClickType.LEFT).isCancelled(), "done");
    }

    @Test
    void higherBookRaisesTheLevelAndKeepsTheOtherLore() {
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        ItemMeta meta = sword.getItemMeta();
        meta.setLore(Arrays.asList("§5Soulbound"));
        sword.setItemMeta(meta);
        // The sword already has Lifesteal V and Zeus's Pride I; the II book raises only that line
        // and keeps the lore order.
        sword = EnchantmentFactory.enchantItem(EnchantmentFactory.enchantItem(sword, LEnchants.LIFESTEAL, 5), LEnchants.ZEUS_PRIDE, 1);
        inv.setItem(9, sword);
        steve.click(9, ClickType.LEFT);
        assertEquals(Msg.ITEM_ENCHANTED.withVars("Zeus's Pride II"), lastMessage(steve));
        assertEquals(Arrays.asList("§5Soulbound", "§7Lifesteal V", "§7Zeus's Pride II"), inv.getItem(9).getItemMeta().getLore());
        assertFalse(steve.click(10, ClickType.LEFT).isCancelled(), "book used up");
    }

    @Test
    void refusedItemsKeepTheBookUntilCancel() {
        // The same level and a higher level both count as already enchanted; a bow is not
        // applicable.
        inv.setItem(9, enchanted(Material.IRON_SWORD, LEnchants.ZEUS_PRIDE, 2));
        inv.setItem(10, enchanted(Material.IRON_SWORD, LEnchants.ZEUS_PRIDE, 3));
        inv.setItem(11, new ItemStack(Material.BOW));
        ItemStack[] before = inv.getContents();
        steve.click(9, ClickType.LEFT);
        assertEquals(Msg.ITEM_ALREADY_ENCHANTED.toString(), lastMessage(steve));
        steve.click(10, ClickType.LEFT);
        assertEquals(Msg.ITEM_ALREADY_ENCHANTED.toString(), lastMessage(steve));
        steve.click(11, ClickType.LEFT);
        assertEquals(Msg.ITEM_NOT_APPLICABLE.toString(), lastMessage(steve));
        // Refused clicks leave every slot as it was.
        assertArrayEquals(before, inv.getContents());

        steve.chat("/cancel");
        assertEquals(Msg.ENCHANT_CANCELLED.toString(), lastMessage(steve));
        // /cancel puts the book back in the first slot.
        assertEquals(book, inv.getItem(0));
    }

    @Test
    void aSecondBookSwapsWithThePendingOneAndAClickOutsideIsRefused() {
        // A second book while one is pending swaps them: the first returns to the hand and the new
        // one becomes pending.
        inv.setItemInHand(EnchantedBookFactory.createEnchantedBook(LEnchants.LIFESTEAL, 5, 1));
        steve.interact(Action.RIGHT_CLICK_AIR);
        assertEquals(book, inv.getItemInHand());
        // -999 is a click outside the inventory window.
        steve.click(-999, ClickType.LEFT);
        assertEquals(Msg.ITEM_NOT_APPLICABLE.toString(), lastMessage(steve));
        inv.setItem(9, new ItemStack(Material.IRON_SWORD));
        steve.click(9, ClickType.LEFT);
        assertEquals(Msg.ITEM_ENCHANTED.withVars("Lifesteal V"), lastMessage(steve));
    }

    @Test
    void thePendingBookComesBackOnQuitAndOnStop() {
        // Quitting gives the pending book back.
        server.quit(steve);
        assertEquals(book, inv.getItem(0));
        // The rejoined player pends the book again, emptying the slot, so the stop has a book to
        // return.
        server.join("Steve").interact(Action.RIGHT_CLICK_AIR);
        assertNull(inv.getItem(0));
        server.stop();
        assertEquals(book, inv.getItem(0));
    }
}
