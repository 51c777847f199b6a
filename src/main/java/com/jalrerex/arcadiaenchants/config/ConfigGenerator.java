/*
 * Writes a YAML configuration file listing, for tiers 1 to 5, which enchantments from
 * LEnchants.getValues() may appear at that tier, followed by an alphabetical list of every
 * enchantment marked as enabled. write() builds the tier grouping with getTierMap() and the sorted
 * name list with getEnchantmentList(), then emits both sections in that order through one writer.
 * The append flag decides whether the text is added to the end of an existing file or replaces its
 * contents.
 */
package com.jalrerex.arcadiaenchants.config;

import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigGenerator {

	private Path path;
	private boolean append;
	
	public ConfigGenerator(Path path, boolean append) {
		this.path = path;
		this.append = append;
	}
	
	public Path getPath() {
		return path;
	}
	
	public boolean appends() {
		return append;
	}
	
	public void write() {
		// In append mode only APPEND is passed, so the new sections follow whatever the file
		// already holds; otherwise CREATE plus TRUNCATE_EXISTING makes a fresh file or empties an
		// old one.
		try (BufferedWriter writer = Files.newBufferedWriter(path, Charset.defaultCharset(), (append) ? new StandardOpenOption[] {StandardOpenOption.APPEND} : new StandardOpenOption[] {StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING})) {
			writer.write("# Defines which enchantments are available on which tiers\n");
			writer.write("enchantment_tiers:\n");
			Map<Integer, Set<String>> tierMap = getTierMap();
			// Tiers 1 to 5 match the five sets that getTierMap() creates, so tierMap.get(tier)
			// always finds a set here.
			for (int tier = 1; tier < 6; tier++) {
				writer.write("  tier_" + tier + ":\n");
				Set<String> enchants = tierMap.get(tier);
				// Each name is a HashSet entry, so its order inside a tier is not fixed between
				// runs.
				for (String ench : enchants) {
					// Doubling single quotes is the YAML escape inside a single-quoted key, so a
					// name like Zeus's is written as 'Zeus''s'.
					writer.write("    '" + ench.replaceAll("'", "''") + "':\n");
					writer.write("      min_level: " + tier + "\n");
					writer.write("      max_level: " + tier + "\n");
				}
			}
			
			writer.write("\n");
			writer.write("# Defines whether an enchantment is enabled (true) or disabled (false)\n");
			writer.write("enabled_enchantments:\n");
			for (String enchant : getEnchantmentList()) {
				writer.write("  '" + enchant.replaceAll("'", "''") + "': true\n");
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	private Map<Integer, Set<String>> getTierMap() {
		LEnchantment[] enchantments = LEnchants.getValues();
		Map<Integer, Set<String>> map = new HashMap<Integer, Set<String>>(5);
		map.put(1, new HashSet<String>());
		map.put(2, new HashSet<String>());
		map.put(3, new HashSet<String>());
		map.put(4, new HashSet<String>());
		map.put(5, new HashSet<String>());
		for (LEnchantment enchant : enchantments) {
			// Adds the name to every level from min to max inclusive; an enchantment with min 2
			// and max 4 lands in tier 2, tier 3 and tier 4.
			for (int level = enchant.getMinLevel(); level < (enchant.getMaxLevel() + 1); level++) {
				Set<String> set = map.get(level);
				set.add(enchant.getName());
			}
		}
		return map;
	}
	
	private List<String> getEnchantmentList() {
		LEnchantment[] enchantments = LEnchants.getValues();
		List<String> list = new ArrayList<String>();
		for (LEnchantment enchant : enchantments) {
			list.add(enchant.getName());
		}
		// Sorting gives the enabled section a stable alphabetical order, unlike the HashSet-based
		// tier sections.
		Collections.sort(list);
		return list;
	}
	
}
