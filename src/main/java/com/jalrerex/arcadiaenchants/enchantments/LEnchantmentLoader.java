/*
 * Reads the enchantment on/off map from the plugin settings, collects the names switched on, and
 * hands them to LEnchants for activation.
 */
package com.jalrerex.arcadiaenchants.enchantments;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LEnchantmentLoader {

	public static void load() {
		List<String> enabled = new ArrayList<String>();
		for (Map.Entry<String, Boolean> entry : ArcadiaEnchants.getSettings().getEnchantmentMap().entrySet()) {
			if (entry.getValue()) {
				enabled.add(entry.getKey());
			}
		}
		LEnchants.activateEnchantments(enabled);
	}
	
	public static void reload() {	
		List<String> enabled = new ArrayList<String>();
		for (Map.Entry<String, Boolean> entry : ArcadiaEnchants.getSettings().getEnchantmentMap().entrySet()) {
			if (entry.getValue()) {
				enabled.add(entry.getKey());
			}
		}
		// Deactivating everything first lets enchantments switched off in the settings stop, since
		// activateEnchantments only starts ones not yet enabled.
		LEnchants.deactivateEnchantments();
		LEnchants.activateEnchantments(enabled);
	}
	
}
