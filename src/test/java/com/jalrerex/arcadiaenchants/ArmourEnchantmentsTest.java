/*
 * Checks enchantments that act from worn armour during a melee hit, on the wearer's side whether
 * the wearer deals the blow or takes it.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmourEnchantmentsTest extends PluginTest {
    private Player attacker, defender;

    @BeforeEach
    void join() {
        attacker = server.join("Attacker");
        defender = server.join("Defender");
    }

    @Test
    void angelicHealthTakesATenthOffTheDamageTakenAtLevelFive() {
        defender.getInventory().setChestplate(enchanted(Material.IRON_CHESTPLATE, LEnchants.ANGELIC_HEALTH, 5));
        // Level 5 turns the 10-point blow into 9, leaving 11 of 20 health.
        attacker.attack(defender, 10);
        assertEquals(11, defender.getHealth(), 1e-9);
        assertEquals(LEnchantMessages.getMessage(LEnchants.ANGELIC_HEALTH), lastMessage(defender));
    }

    @Test
    void angelicHungerFeedsTheWearerATenthOfTheDamage() {
        defender.getInventory().setHelmet(enchanted(Material.IRON_HELMET, LEnchants.ANGELIC_HUNGER, 2));
        defender.setFoodLevel(10);
        // The 10-point blow at level 2 adds a tenth of it, 1, to a food level of 10.
        attacker.attack(defender, 10);
        assertEquals(11, defender.getFoodLevel());
        assertEquals(LEnchantMessages.getMessage(LEnchants.ANGELIC_HUNGER), lastMessage(defender));
    }

    @Test
    void strengthAddsThirtyPercentToTheWearersBlowsAtLevelFive() {
        attacker.getInventory().setChestplate(enchanted(Material.IRON_CHESTPLATE, LEnchants.STRENGTH, 5));
        // The wearer's 10-point blow becomes 13, 30 percent more, leaving the defender at 7.
        attacker.attack(defender, 10);
        assertEquals(7, defender.getHealth(), 1e-9);
        assertEquals(LEnchantMessages.getMessage(LEnchants.STRENGTH), lastMessage(attacker));
    }

    @Test
    void deepWoundsSlowsTheDiggingOfTheAttacker() {
        defender.getInventory().setBoots(enchanted(Material.IRON_BOOTS, LEnchants.DEEP_WOUNDS, 5));
        // The effect comes by chance, so 0-damage hits repeat, up to 300, until the hitter has any
        // effect; the message goes to the boots' wearer.
        for (int i = 0; i < 300 && attacker.getActivePotionEffects().isEmpty(); i++) {
            attacker.attack(defender, 0);
        }
        assertEquals(PotionEffectType.SLOW_DIGGING, attacker.getActivePotionEffects().iterator().next().getType());
        assertEquals(LEnchantMessages.getMessage(LEnchants.DEEP_WOUNDS), lastMessage(defender));
    }
}
