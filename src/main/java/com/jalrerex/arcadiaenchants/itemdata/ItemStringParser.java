/*
 * Turns a whitespace-separated string into a one-item ItemStack. The first token is a material
 * with an optional damage value, each later token is key:value, and name is the only key accepted.
 * Any bad part makes parse return null. setNewInput lets one parser be reused, and lastResult is
 * cleared at the start of each parse, so it is null after a failure.
 */
package com.jalrerex.arcadiaenchants.itemdata;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

// Parses "MATERIAL[:damage] [name:Display_Name]" into an ItemStack
public class ItemStringParser {

    private String input;
    private ItemStack lastResult;

    public ItemStringParser(String input) {
        this.input = input;
    }

    public void setNewInput(String input) {
        this.input = input;
    }

    // Returns the parsed item (also kept as the last result), or null when the string is bad
    public ItemStack parse() {
        lastResult = null;
        if (input == null || input.trim().isEmpty()) {
            return null;
        }
        // E.g. "diamond_sword:3 name:&aBlade" gives a DIAMOND_SWORD with durability 3, named Blade
        // in green.
        String[] tokens = input.trim().split("\\s+");
        BasicItemData data = parseBasic(tokens[0]);
        if (data == null) {
            return null;
        }
        ItemStack item = new ItemStack(data.getType(), 1, data.getDurability());
        try {
            for (int k = 1; k < tokens.length; k++) {
                int colon = tokens[k].indexOf(':');
                if (colon < 0) {
                    return null;
                }
                String key = tokens[k].substring(0, colon);
                // The value is everything after the first colon, so name:a:b gives a:b.
                String value = tokens[k].substring(colon + 1);
                if (key.equalsIgnoreCase("name")) {
                    item = new NameData().applyValue(item, value);
                } else {
                    return null;
                }
            }
        } catch (DataException ex) {
            return null;
        }
        lastResult = item;
        return item;
    }

    public ItemStack getLastResult() {
        return lastResult;
    }

    private BasicItemData parseBasic(String token) {
        // Limit -1 keeps a trailing empty part, so "STONE:" fails parseShort and is rejected
        // instead of getting damage 0.
        String[] parts = token.split(":", -1);
        if (parts.length > 2) {
            return null;
        }
        Material material = Material.matchMaterial(parts[0]);
        if (material == null) {
            return null;
        }
        short damage = 0;
        if (parts.length == 2) {
            try {
                damage = Short.parseShort(parts[1]);
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return new BasicItemData(material, damage);
    }
}
