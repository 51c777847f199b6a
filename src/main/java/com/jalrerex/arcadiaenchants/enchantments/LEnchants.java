/*
 * Holds one shared instance of each custom enchantment as a public constant and offers lookup and
 * bulk activation over them. getValues() finds those constants by reflection over this class's
 * declared fields and caches the result in VALUES, so every other method works over the same
 * array. activateEnchantments and deactivateEnchantments check isEnabled() first, so each
 * enchantment is started or stopped at most once per call. A new enchantment only needs a field
 * here to be picked up by getValues().
 */
package com.jalrerex.arcadiaenchants.enchantments;

import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.jalrerex.arcadiaenchants.enchantments.custom.AngelicHealth;
import com.jalrerex.arcadiaenchants.enchantments.custom.AngelicHunger;
import com.jalrerex.arcadiaenchants.enchantments.custom.Blaze;
import com.jalrerex.arcadiaenchants.enchantments.custom.Cleave;
import com.jalrerex.arcadiaenchants.enchantments.custom.DeepWounds;
import com.jalrerex.arcadiaenchants.enchantments.custom.DoubleTap;
import com.jalrerex.arcadiaenchants.enchantments.custom.Experience;
import com.jalrerex.arcadiaenchants.enchantments.custom.Haste;
import com.jalrerex.arcadiaenchants.enchantments.custom.Headless;
import com.jalrerex.arcadiaenchants.enchantments.custom.Lifesteal;
import com.jalrerex.arcadiaenchants.enchantments.custom.Lift;
import com.jalrerex.arcadiaenchants.enchantments.custom.ObsidianWorker;
import com.jalrerex.arcadiaenchants.enchantments.custom.Overdrive;
import com.jalrerex.arcadiaenchants.enchantments.custom.Overwatch;
import com.jalrerex.arcadiaenchants.enchantments.custom.Parry;
import com.jalrerex.arcadiaenchants.enchantments.custom.Piercing;
import com.jalrerex.arcadiaenchants.enchantments.custom.Rattlesnake;
import com.jalrerex.arcadiaenchants.enchantments.custom.Strength;
import com.jalrerex.arcadiaenchants.enchantments.custom.Torcher;
import com.jalrerex.arcadiaenchants.enchantments.custom.Viper;
import com.jalrerex.arcadiaenchants.enchantments.custom.ZeusPride;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class LEnchants {

	/**
	 * Instance passed to Field.get; the fields read are static, so its value does not change what
	 * is returned.
	 */
	private static LEnchants i = new LEnchants();
	
    public static final Torcher TORCHER = new Torcher();
    public static final Strength STRENGTH = new Strength();
    public static final AngelicHealth ANGELIC_HEALTH = new AngelicHealth();
    public static final AngelicHunger ANGELIC_HUNGER = new AngelicHunger();
    public static final Lift LIFT = new Lift();
    public static final Overdrive OVERDRIVE = new Overdrive();
    public static final Blaze BLAZE = new Blaze();
    public static final DeepWounds DEEP_WOUNDS = new DeepWounds();
    public static final Headless HEADLESS = new Headless();
    public static final Lifesteal LIFESTEAL = new Lifesteal();
    public static final DoubleTap DOUBLE_TAP = new DoubleTap();
    public static final ZeusPride ZEUS_PRIDE = new ZeusPride();
    public static final Rattlesnake RATTLESNAKE = new Rattlesnake();
    public static final Parry PARRY = new Parry();
    public static final Cleave CLEAVE = new Cleave();
    public static final Piercing PIERCING = new Piercing();
    public static final Overwatch OVERWATCH = new Overwatch();
    public static final Viper VIPER = new Viper();
    public static final ObsidianWorker OBSIDIAN_WORKER = new ObsidianWorker();
    public static final Experience EXPERIENCE = new Experience();
    public static final Haste HASTE = new Haste();
    
    /**
     * Null until getValues() first runs, then holds the cached array for the life of the class.
     */
    private static LEnchantment[] VALUES;
    
    
    /**
     * Compares names ignoring case and returns the first match, or null when none matches.
     */
    public static LEnchantment getByName(String name) {
    	for (LEnchantment enchantment : getValues()) {
    		if (enchantment.getName().equalsIgnoreCase(name)) {
    			return enchantment;
    		}
    	}
    	return null;
    }
    
    public static void activateEnchantments(List<String> enabledEnchantmentNames) {
        for (LEnchantment enchantment : getValues()) {
                // Uses List.contains, so names must match exactly in case, unlike getByName.
                if (!enchantment.isEnabled() && enabledEnchantmentNames.contains(enchantment.getName())) {
                        enchantment.activate();
                }
        }
    }

    public static void deactivateEnchantments() {
        for (LEnchantment enchantment : getValues()) {
                if (enchantment.isEnabled()) {
                        enchantment.deactivate();
                }
        }
    }
    
	
    public final static LEnchantment[] getValues() {
    	if (VALUES != null) return VALUES;
    	
    	// Scratch buffer sized 64; the result is trimmed to the number of enchantments actually
    	// found.
    	LEnchantment[] array = new LEnchantment[64];
    	int index = 0;
    	for (Field field : LEnchants.class.getDeclaredFields()) {
    		try {
    			// Every declared field is read, including i and VALUES, but only values whose
    			// class is an LEnchantment are kept, so those two are filtered out.
    			if (field.get(i) != null && LEnchantment.class.isAssignableFrom(field.get(i).getClass())) {
    				array[index++] = (LEnchantment) field.get(i);
    			}
    		} catch(IllegalAccessException ex) {
    			ex.printStackTrace();
    		}
    	}
    	
    	// Copies only the filled slots, so with 21 constants the cached array has length 21.
    	VALUES = Arrays.copyOf(array, index);
        return VALUES;
    }
    
}
