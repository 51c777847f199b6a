/*
 * Text helpers: parseColor turns & codes into colour codes and passes null through.
 */
package com.jalrerex.arcadiaenchants.core.utils;

import org.bukkit.ChatColor;

public class Txt {

    public static String parseColor(String text) {
        if (text == null) {
            return null;
        }
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    // Joins all the words but the last one with single spaces
    public static String loopAllButLast(String[] words) {
        StringBuilder builder = new StringBuilder();
        // E.g. {"a", "b", "c"} gives "a b"; an empty or one-word array gives an empty string.
        for (int k = 0; k < words.length - 1; k++) {
            if (k > 0) {
                builder.append(' ');
            }
            builder.append(words[k]);
        }
        return builder.toString();
    }
}
