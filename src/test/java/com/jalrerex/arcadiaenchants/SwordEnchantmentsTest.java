/*
 * Checks chance-based sword enchantments by hitting again and again until the effect shows, then
 * checking its exact size. The player holding the level 5 sword is usually the one hitting, but
 * for Parry it is the one being hit.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SwordEnchantmentsTest extends PluginTest {
    private Player attacker, defender;

    @BeforeEach
    void join() {
        attacker = server.join("Attacker");
        defender = server.join("Defender");
    }

    // The holder's sword gets the enchantment at level 5; the attacker hits the defender (back to full health each time) until the effect shows.
    private void hitUntil(Player holder, LEnchantment enchantment, BooleanSupplier effect, double damage) {
        holder.getInventory().setItemInHand(enchanted(Material.IRON_SWORD, enchantment, 5));
        for (int i = 0; i < 300 && !effect.getAsBoolean(); i++) {
            defender.setHealth(20);
            attacker.attack(defender, damage);
        }
        assertTrue(effect.getAsBoolean(), enchantment.getName());
        assertEquals(LEnchantMessages.getMessage(enchantment), lastMessage(holder));
    }

    @Test
    void cleaveHurtsEveryOtherPlayerWithinSixBlocksOfTheAttacker() {
        Player far = server.join("Far");
        // This player is moved 7 blocks along x, beyond the six-block radius.
        far.move(new Location(far.getWorld(), 7, 64, 0));
        // The blow itself does 0 damage, so any loss comes from the cleave: the defender ends at
        // 17.5, 2.5 taken, while the hitter and the far player keep 20.
        hitUntil(attacker, LEnchants.CLEAVE, () -> defender.getHealth() < 20, 0);
        assertEquals(17.5, defender.getHealth(), 1e-9);
        assertEquals(20, far.getHealth(), 1e-9);
        assertEquals(20, attacker.getHealth(), 1e-9);
    }

    @Test
    void lifestealHealsTheAttackerOneHealthPoint() {
        attacker.setHealth(10);
        // Starting at 10 makes the heal visible: one point lifts it to 11.
        hitUntil(attacker, LEnchants.LIFESTEAL, () -> attacker.getHealth() > 10, 1);
        assertEquals(11, attacker.getHealth(), 1e-9);
    }

    @Test
    void rattlesnakePoisonsTheDefender() {
        hitUntil(attacker, LEnchants.RATTLESNAKE, () -> !defender.getActivePotionEffects().isEmpty(), 1);
        assertEquals(PotionEffectType.POISON, defender.getActivePotionEffects().iterator().next().getType());
    }

    @Test
    void parryHurtsTheAttackerTwiceTheBlowOnlyWhileTheDefenderBlocks() {
        defender.getInventory().setItemInHand(enchanted(Material.IRON_SWORD, LEnchants.PARRY, 5));
        // Fifty 0.25-point hits while the defender is not blocking must leave the hitter
        // untouched.
        for (int i = 0; i < 50; i++) {
            attacker.attack(defender, 0.25);
        }
        assertEquals(20, attacker.getHealth(), 1e-9, "not blocking");
        defender.setBlocking(true);
        hitUntil(defender, LEnchants.PARRY, () -> attacker.getHealth() < 20, 1);
        // While blocking, a 1-point blow sends 2 back, leaving the hitter at 18.
        assertEquals(18, attacker.getHealth(), 1e-9);
    }

    @Test
    void blazeSetsTheDefenderOnFireForLevelSeconds() {
        hitUntil(attacker, LEnchants.BLAZE, () -> defender.getFireTicks() > 0, 1);
        // Level 5 gives 100 fire ticks, five seconds at 20 ticks each.
        assertEquals(100, defender.getFireTicks());
    }

    @Test
    void headlessDropsTheHeadOfThePlayerKilled() {
        List<Entity> world = attacker.getWorld().getEntities();
        // A 20-point blow kills from full health, and the loop waits until the newest world entity
        // is a dropped item.
        hitUntil(attacker, LEnchants.HEADLESS, () -> world.get(world.size() - 1) instanceof Item, 20);
        ItemStack head = ((Item) world.get(world.size() - 1)).getItemStack();
        assertEquals(Material.SKULL_ITEM, head.getType());
        assertEquals(3, head.getDurability());
        assertEquals("§eDefender's Head", head.getItemMeta().getDisplayName());
    }
}
