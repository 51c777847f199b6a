/*
 * Checks armour enchantments whose effect lasts only while the piece is worn. Each one runs
 * through the same sequence of equip, remove, re-equip, quit, rejoin and kick, and the effect is
 * tested after each step.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import java.util.function.Predicate;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class OnOffEnchantmentsTest extends PluginTest {

    // Equips the piece from the cursor into its armour slot, takes it off, puts it on again, quits, rejoins wearing it, is kicked.
    private void onAndOff(int rawSlot, Material piece, LEnchantment enchantment, int level, Predicate<Player> on) {
        // Each call joins a player named Alex, so the join below is the same name coming back.
        Player player = server.join("Alex");
        player.setItemOnCursor(enchanted(piece, enchantment, level));
        player.click(rawSlot, ClickType.LEFT);
        assertTrue(on.test(player), "on equip");
        assertEquals(LEnchantMessages.getMessage(enchantment), lastMessage(player));
        // The same raw slot clicked again lifts the piece back onto the cursor, and a third click
        // puts it on again before quitting.
        player.click(rawSlot, ClickType.LEFT);
        assertFalse(on.test(player), "off on remove");
        player.click(rawSlot, ClickType.LEFT);
        server.quit(player);
        assertFalse(on.test(player), "off on quit");
        assertTrue(on.test(server.join("Alex")), "on when joining in it");
        player.kickPlayer("Bye");
        assertFalse(on.test(player), "off on kick");
    }

    private static Predicate<Player> has(PotionEffectType type, int amplifier) {
        return player -> player.getActivePotionEffects().stream().anyMatch(e -> e.getType() == type && e.getAmplifier() == amplifier);
    }

    @Test
    void torcherGivesNightVisionWhileTheHelmetIsWorn() {
        onAndOff(5, Material.IRON_HELMET, LEnchants.TORCHER, 3, has(PotionEffectType.NIGHT_VISION, 0));
    }

    @Test
    void liftGivesJumpBoostTwoWhileTheBootsAreWorn() {
        // Raw slot 8 is the boots slot; level 3 gives amplifier 1.
        onAndOff(8, Material.IRON_BOOTS, LEnchants.LIFT, 3, has(PotionEffectType.JUMP, 1));
    }

    @Test
    void overdriveRaisesTheMaxHealthByTwiceTheLevelWhileWorn() {
        // Level 5 gives 30 max health, the default 20 plus twice the level.
        onAndOff(6, Material.IRON_CHESTPLATE, LEnchants.OVERDRIVE, 5, player -> player.getMaxHealth() == 30);
    }
}
