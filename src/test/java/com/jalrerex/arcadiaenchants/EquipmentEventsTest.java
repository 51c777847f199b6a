/*
 * Records, in order, the plugin events built on BaseEvent that a player's actions raise, by class
 * name without "Event" and, for armour events, with the slot. One test walks armour through
 * clicks, use, breaking, death and rejoining; the other switches between a held sword, bow and
 * pickaxe.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.events.ArmourEquipEvent;
import com.jalrerex.arcadiaenchants.events.ArmourRemoveEvent;
import com.jalrerex.arcadiaenchants.events.BaseEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentEventsTest extends PluginTest {
    /**
     * Filled by the listener registered before each test and compared whole at the end, so any
     * extra or missing event fails the test.
     */
    private final List<String> fired = new ArrayList<>();
    private Player steve;
    private PlayerInventory inv;

    @BeforeEach
    void listen() {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(BaseEvent e) {
                fired.add(e.getClass().getSimpleName().replace("Event", "") + (e instanceof ArmourEquipEvent ? " " + ((ArmourEquipEvent) e).getSlot()
                        : e instanceof ArmourRemoveEvent ? " " + ((ArmourRemoveEvent) e).getSlot() : ""));
            }
        }, ArcadiaEnchants.i);
        steve = server.join("Steve");
        inv = steve.getInventory();
    }

    @Test
    void armourIsEquippedAndRemovedByClicksUseBreakDeathAndJoin() {
        ItemStack helmet = new ItemStack(Material.IRON_HELMET), boots = new ItemStack(Material.IRON_BOOTS);
        steve.setItemOnCursor(helmet);
        steve.click(5, ClickType.LEFT);
        steve.click(5, ClickType.LEFT);
        inv.setItem(9, boots);
        steve.click(9, ClickType.SHIFT_LEFT);
        inv.setItemInHand(new ItemStack(Material.IRON_CHESTPLATE));
        steve.interact(Action.RIGHT_CLICK_AIR);
        // Setting armour directly fires nothing, as the list shows; only the break that follows
        // records HEAD removed.
        inv.setHelmet(helmet);
        steve.breakItem(helmet);
        inv.setHelmet(helmet);
        inv.setBoots(boots);
        // Dying in helmet and boots removes both, HEAD first; quitting fires nothing, and
        // rejoining in the boots equips FEET.
        steve.damage(20);
        inv.setBoots(boots);
        server.quit(steve);
        server.join("Steve");
        assertEquals(Arrays.asList("ArmourEquip HEAD", "ArmourRemove HEAD", "ArmourEquip FEET", "ArmourEquip TORSO", "ArmourRemove HEAD",
                "ArmourRemove HEAD", "ArmourRemove FEET", "ArmourEquip FEET"), fired);
    }

    @Test
    void heldItemsAreActivatedSelectedAndDeselected() {
        inv.setItem(0, new ItemStack(Material.IRON_SWORD));
        inv.setItem(1, new ItemStack(Material.BOW));
        inv.setItem(2, new ItemStack(Material.IRON_PICKAXE));
        steve.interact(Action.RIGHT_CLICK_AIR);
        steve.holdSlot(1);
        // A right-click on the bow fires nothing, while the left-click below activates it, the
        // reverse of the sword.
        steve.interact(Action.RIGHT_CLICK_AIR);
        steve.interact(Action.LEFT_CLICK_AIR);
        // Swapping to the pickaxe fires EquipmentSelect rather than an equip event, and clicking
        // it fires nothing.
        steve.holdSlot(2);
        steve.interact(Action.LEFT_CLICK_AIR);
        steve.holdSlot(0);
        // Clicking raw slot 36 lifts the held sword out of the hotbar, which fires SwordUnequip.
        steve.click(36, ClickType.LEFT);
        assertEquals(Arrays.asList("HeldItemActivate", "BowEquip", "SwordUnequip", "HeldItemActivate", "BowUnequip", "EquipmentSelect",
                "SwordEquip", "EquipmentDeselect", "SwordUnequip"), fired);
    }
}
