/*
 * Holds an int. The String constructor checks the numeral against the canonical pattern and then
 * sums the symbol table greedily. toString builds the numeral by subtracting the largest values
 * first.
 */
package com.jalrerex.arcadiaenchants.utils;

import java.util.Locale;
import java.util.regex.Pattern;

// Roman numerals for 1..3999; an invalid numeral has the value 0
public class RomanNumeral {

    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
    /**
     * Accepts only canonical forms, so IIII or IC are rejected.
     */
    private static final Pattern VALID = Pattern.compile("M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})");

    private final int value;

    public RomanNumeral(int value) {
        this.value = value;
    }

    public RomanNumeral(String numeral) {
        this.value = parse(numeral);
    }

    private static int parse(String numeral) {
        if (numeral == null || numeral.isEmpty()) {
            return 0;
        }
        String upper = numeral.toUpperCase(Locale.ENGLISH);
        if (!VALID.matcher(upper).matches()) {
            return 0;
        }
        int result = 0;
        int pos = 0;
        // Symbols are tried from largest down, e.g. XIV reads X then IV for 14.
        for (int k = 0; k < SYMBOLS.length; k++) {
            while (upper.startsWith(SYMBOLS[k], pos)) {
                result += VALUES[k];
                pos += SYMBOLS[k].length();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // E.g. 1994 gives M, CM, XC, IV; 0 or less gives an empty string, and 4000 gives MMMM.
        int rest = value;
        for (int k = 0; k < VALUES.length; k++) {
            while (rest >= VALUES[k]) {
                builder.append(SYMBOLS[k]);
                rest -= VALUES[k];
            }
        }
        return builder.toString();
    }

    public int toInt() {
        return value;
    }
}
