/*
 * Tests three helpers: Roman numerals in both directions, item strings parsed into item stacks,
 * and the text for the whole seconds left until a time in milliseconds.
 */
package com.jalrerex.arcadiaenchants.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerex.arcadiaenchants.itemdata.ItemStringParser;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void romanNumeralsRoundTripAndInvalidOnesAreZero() {
        assertEquals("MCMXCIV", new RomanNumeral(1994).toString());
        for (int n = 1; n < 4000; n++) {
            // Every value from 1 to 3999 must come back unchanged through its own numeral.
            assertEquals(n, new RomanNumeral(new RomanNumeral(n).toString()).toInt());
        }
        // Malformed numerals, empty and null must all give 0, not throw.
        for (String bad : new String[] {"IIII", "VV", "IC", "XM", "ABC", "V I", "", null}) {
            assertEquals(0, new RomanNumeral(bad).toInt(), bad);
        }
    }

    @Test
    void itemStringsParseOrGiveNull() {
        ItemStringParser parser = new ItemStringParser("STAINED_CLAY:5 name:&aTier_1");
        ItemStack item = parser.parse();
        assertEquals(Material.STAINED_CLAY, item.getType());
        assertEquals(5, item.getDurability());
        assertEquals("§aTier 1", item.getItemMeta().getDisplayName());
        assertSame(item, parser.getLastResult());
        // Each failed parse must also clear the last result left by the earlier success.
        for (String bad : new String[] {"NOPE", "STONE:x", "STONE:1:2", "STONE name", "STONE colour:red", " ", null}) {
            parser.setNewInput(bad);
            assertNull(parser.parse(), bad);
            assertNull(parser.getLastResult(), bad);
        }
    }

    @Test
    void timeRemainingIsInWholeSecondsRoundedUp() {
        long now = System.currentTimeMillis();
        assertEquals("12 seconds", TimeUtils.getTimeRemaining(now + 11500));
        // The clock moves on after now is read, so the gap is just under 1000 ms; rounding up
        // still gives 1.
        assertEquals("1 second", TimeUtils.getTimeRemaining(now + 1000));
        assertEquals("0 seconds", TimeUtils.getTimeRemaining(now - 5000));
    }
}
