/*
 * Checks the enchantments a player must first switch on with a click. The weapon is enchanted and
 * clicked, the next hit or shot carries the effect, and a second click reports the cooldown.
 * Health figures below count down from the 20 a newly joined player has. Viper needs no activation
 * and works by chance, so its test repeats shots.
 */
package com.jalrerex.arcadiaenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ActivatedEnchantmentsTest extends PluginTest {
    private Player attacker, defender;

    @BeforeEach
    void join() {
        attacker = server.join("Attacker");
        defender = server.join("Defender");
    }

    // Puts the enchantment on the weapon in hand and activates it as a player does: right-click a sword, left-click a bow.
    private void activate(Material weapon, LEnchantment enchantment, int level, Msg activated) {
        attacker.getInventory().setItemInHand(enchanted(weapon, enchantment, level));
        // A bow activates on a left-click and a sword on a right-click, the same split
        // EquipmentEventsTest records.
        attacker.interact(weapon == Material.BOW ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR);
        assertEquals(activated.toString(), lastMessage(attacker));
    }

    private void assertCooldown(String left) {
        // Clicking again the same way while the cooldown runs gets the cooldown message with the
        // time left, not a second activation.
        attacker.interact(attacker.getItemInHand().getType() == Material.BOW ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR);
        assertEquals(Msg.COOLDOWN_IN_EFFECT.withVars(left), lastMessage(attacker));
    }

    @Test
    void doubleTapRepeatsTheNextBlowOneSecondLater() {
        activate(Material.IRON_SWORD, LEnchants.DOUBLE_TAP, 4, Msg.ENCHANT_RAPID_FIRE_ACTIVATED);
        // At level 4 the 4-point blow takes the defender from 20 to 16 at once, and the
        // enchantment's own message follows.
        attacker.attack(defender, 4);
        assertEquals(LEnchantMessages.getMessage(LEnchants.DOUBLE_TAP), lastMessage(attacker));
        // After 19 ticks the repeat has not landed; the 20th tick, one second, brings it and
        // health falls to 12.
        server.tick(19);
        assertEquals(16, defender.getHealth(), 1e-9);
        server.tick(1);
        assertEquals(12, defender.getHealth(), 1e-9);
        assertCooldown("15 seconds");
    }

    @Test
    void zeusPrideStrikesTheNextPlayerHitForTwiceTheLevel() {
        activate(Material.IRON_SWORD, LEnchants.ZEUS_PRIDE, 5, Msg.ENCHANT_ZEUS_PRIDE_ACTIVATED);
        // A 1-point hit at level 5 leaves 9 health: 1 plus twice the level, 10, makes 11 damage.
        attacker.attack(defender, 1);
        assertEquals(9, defender.getHealth(), 1e-9);
        assertEquals(LEnchantMessages.getMessage(LEnchants.ZEUS_PRIDE), lastMessage(attacker));
        assertCooldown("30 seconds");
    }

    @Test
    void piercingMultipliesTheNextArrowsDamage() {
        activate(Material.BOW, LEnchants.PIERCING, 5, Msg.ENCHANT_PIERCING_ACTIVATED);
        // The 4-point arrow leaves 11 health, so it dealt 9, a factor of 2.25 at level 5.
        attacker.shootBow().attack(defender, 4);
        assertEquals(11, defender.getHealth(), 1e-9);
        assertEquals(LEnchantMessages.getMessage(LEnchants.PIERCING), lastMessage(attacker));
        assertCooldown("30 seconds");
    }

    @Test
    void overwatchHealsAFactionMateShotInsteadOfHurtingThem() {
        // Both players share one new faction, which FactionsHook counts as the same real faction.
        Faction faction = new Faction();
        MPlayer.get(attacker.getUniqueId()).setFaction(faction);
        MPlayer.get(defender.getUniqueId()).setFaction(faction);
        defender.setHealth(10);
        activate(Material.BOW, LEnchants.OVERWATCH, 5, Msg.ENCHANT_OVERWATCH_ACTIVATED);
        attacker.shootBow().attack(defender, 4);
        // Health rises from 10 to 20 instead of falling, and the last message is still the
        // activation one because the default Overwatch message is empty.
        assertEquals(20, defender.getHealth(), 1e-9);
        assertEquals(Msg.ENCHANT_OVERWATCH_ACTIVATED.toString(), lastMessage(attacker), "not verbose");
        assertCooldown("25 seconds");
    }

    @Test
    void overwatchDoesNothingForAPlayerInNoFactionNorForOneOfAnotherFaction() {
        // With no factions set, both players are in the no-faction, which does not count as
        // sharing one, so the arrow does its 4 damage.
        activate(Material.BOW, LEnchants.OVERWATCH, 5, Msg.ENCHANT_OVERWATCH_ACTIVATED);
        attacker.shootBow().attack(defender, 4);
        assertEquals(16, defender.getHealth(), 1e-9);
        MPlayer.get(attacker.getUniqueId()).setFaction(new Faction());
        MPlayer.get(defender.getUniqueId()).setFaction(new Faction());
        attacker.shootBow().attack(defender, 4);
        assertEquals(12, defender.getHealth(), 1e-9);
    }

    @Test
    void viperPoisonsThePlayerShotThroughTheArrowsTrackedBow() {
        attacker.getInventory().setItemInHand(enchanted(Material.BOW, LEnchants.VIPER, 5));
        // Poison comes by chance, so up to 300 harmless shots are fired until any effect appears;
        // the bow is never clicked.
        for (int i = 0; i < 300 && defender.getActivePotionEffects().isEmpty(); i++) {
            attacker.shootBow().attack(defender, 0);
        }
        assertEquals(PotionEffectType.POISON, defender.getActivePotionEffects().iterator().next().getType());
        assertEquals(LEnchantMessages.getMessage(LEnchants.VIPER), lastMessage(attacker));
    }
}
