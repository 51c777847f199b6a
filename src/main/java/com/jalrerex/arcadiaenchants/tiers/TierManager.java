/*
 * Keeps a tier-to-enchantment-set map loaded from the plugin settings and serves a whole set or
 * one random entry; reload must run before any lookup, since the map starts null.
 */
package com.jalrerex.arcadiaenchants.tiers;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.RandomUtils;

public class TierManager {

    private Map<Integer, Set<TieredEnchantInfo>> tierMap;

    public void reload() {
        this.tierMap = ArcadiaEnchants.getSettings().loadTieredEnchantmentsMap(true);
    }

    public Set<TieredEnchantInfo> getTierInformation(int tier) {
        return this.tierMap.get(tier);
    }

    public TieredEnchantInfo getRandomInformation(int tier) {
        Set<TieredEnchantInfo> set = this.tierMap.get(tier);
        // A tier with no configured set yields null rather than an error.
        if (set == null) {
            return null;
        } else {
            List<TieredEnchantInfo> list = new ArrayList<>(set);
            // The set is copied into a list so an entry can be chosen by index; the upper bound is
            // exclusive, giving indexes 0 to size-1.
            return list.get(RandomUtils.nextInt(0, list.size()));
        }
    }


}
