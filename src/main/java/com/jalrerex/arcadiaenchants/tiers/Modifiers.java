/*
 * Holds four fixed lookup tables keyed by tier 1 to 5, filled once in the static initializer and
 * read through static getters that unbox the stored value.
 */
package com.jalrerex.arcadiaenchants.tiers;

import java.util.HashMap;
import java.util.Map;

public class Modifiers {

    /**
     * Percent values rise 5, 10, 15, 20 and then jump to 30 at tier 5, while the multiplier table
     * steps evenly by 0.25 from 1.25 to 2.25.
     */
    private static Map<Integer, Double> percentMap = new HashMap<>(5);
    private static Map<Integer, Double> multiplierMap = new HashMap<>(5);
    private static Map<Integer, Integer> effectLevelsMap = new HashMap<>(5);
    private static Map<Integer, Integer> levelReqMap = new HashMap<>(5);

    static {
        percentMap.put(1, 5D);
        percentMap.put(2, 10D);
        percentMap.put(3, 15D);
        percentMap.put(4, 20D);
        percentMap.put(5, 30D);

        multiplierMap.put(1, 1.25D);
        multiplierMap.put(2, 1.5D);
        multiplierMap.put(3, 1.75D);
        multiplierMap.put(4, 2D);
        multiplierMap.put(5, 2.25D);

        effectLevelsMap.put(1, 1);
        effectLevelsMap.put(2, 2);
        effectLevelsMap.put(3, 2);
        effectLevelsMap.put(4, 2);
        effectLevelsMap.put(5, 3);

        levelReqMap.put(1, 15);
        levelReqMap.put(2, 30);
        levelReqMap.put(3, 40);
        levelReqMap.put(4, 50);
        levelReqMap.put(5, 60);
    }

    // Unknown tiers throw a NullPointerException on unboxing
    public static double getPercentage(int tier) {
        return percentMap.get(tier);
    }

    public static double getMultiplier(int tier) {
        return multiplierMap.get(tier);
    }

    public static int getEffectLevel(int tier) {
        return effectLevelsMap.get(tier);
    }

    /**
     * Unboxes directly like the other getters, so tier 0 or 6 fails the same way; tier 3 returns
     * 40.
     */
    public static int getLevelReq(int tier) {
        return levelReqMap.get(tier);
    }

}
