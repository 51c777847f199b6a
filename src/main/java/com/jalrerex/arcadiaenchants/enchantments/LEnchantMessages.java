/*
 * Keeps an in-memory map from enchantment name to chat message, loaded from enchant_messages.yml
 * in the plugin's data folder. reload() creates the file if needed, reads it, and for each
 * enchantment the file lacks it stores a default and queues a YAML line that is appended
 * afterwards. The getMessage methods then read the map.
 */
package com.jalrerex.arcadiaenchants.enchantments;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.core.utils.Txt;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class LEnchantMessages {

	private static Map<String, String> loadedMessages = new HashMap<String, String>();
	
	/**
	 * Resolved once, when the class first loads, so ArcadiaEnchants.i must already exist by then.
	 */
	private static Path path = ArcadiaEnchants.i.getDataFolder().toPath().resolve("enchant_messages.yml");
	
	public static void reload() {
		try {
			if (!Files.exists(path)) {
				Files.createFile(path);
			}

			YamlConfiguration yaml = new YamlConfiguration();
			yaml.load(path.toFile());
			
			List<String> toWrite = new ArrayList<String>();
			for (LEnchantment enchant : LEnchants.getValues()) {
				if (!yaml.contains(enchant.getName())) {
					// Verbose enchantments get a placeholder message in the file, others an empty
					// string; single quotes in the name are doubled for YAML.
					toWrite.add("'" + enchant.getName().replaceAll("'", "''") + "': '" + ((enchant.isVerbose()) ? "&dDefault message - alter in enchant_messages.yml" : "") + "'");
					// The in-memory default uses LIGHT_PURPLE, the colour &d gives in the file
					// text.
					loadedMessages.put(enchant.getName(), (enchant.isVerbose()) ? ChatColor.LIGHT_PURPLE + "Default message - alter in enchant_messages.yml" : "");
				} else {
					// Entries are overwritten per name and never cleared, so a name dropped from
					// LEnchants keeps its old message.
					loadedMessages.put(enchant.getName(), Txt.parseColor(yaml.getString(enchant.getName())));
				}
			}
			
			if (toWrite.size() > 0) {
				// Only missing entries are appended, so messages already in the file are never
				// rewritten.
				Files.write(path, toWrite, Charset.defaultCharset(), StandardOpenOption.APPEND);
			}
		} catch (IOException | InvalidConfigurationException ex) {
			ArcadiaEnchants.i.log("Unable to load enchantment messages!");
			ex.printStackTrace();
		}
		
	}
	
	public static String getMessage(LEnchantment enchant) {
		// Returns null for a name never loaded by reload().
		return loadedMessages.get(enchant.getName());
	}
	
	public static String getMessage(String enchantName) {
		return loadedMessages.get(enchantName);
	}
	
}
