/*
 * isInt tests whether Integer.parseInt succeeds, and getPercentageOf takes a percentage, e.g. 15
 * percent of 200 is 30.
 */
package com.jalrerex.arcadiaenchants.utils;

public class NumberUtils {

    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    public static double getPercentageOf(double value, double percent) {
        return value * percent / 100;
    }
}
