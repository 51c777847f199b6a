/*
 * Wraps config.yml in the plugin's data folder and copies its values into fields so the getters
 * need no config lookups. reloadConfig loads the file, generates it when it was absent, then
 * refreshes every cached field. The setters change only those in-memory copies, and the next
 * reload overwrites them. loadTieredEnchantmentsMap is not cached and reads the tier sections
 * again on each call.
 */
package com.jalrerex.arcadiaenchants;

import com.jalrerex.arcadiaenchants.config.ConfigGenerator;
import com.jalrerex.arcadiaenchants.core.LPlugin;
import com.jalrerex.arcadiaenchants.core.config.LokiConfig;
import com.jalrerex.arcadiaenchants.core.utils.Txt;
import com.jalrerex.arcadiaenchants.itemdata.ItemStringParser;
import com.jalrerex.arcadiaenchants.tiers.TieredEnchantInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Settings {

    // The config being used.
    private final transient LokiConfig config;
    protected final transient LPlugin pl;

    // The constructor
    public Settings(final LPlugin pl) {
        this.pl = pl;
        this.config = new LokiConfig(new File(pl.getDataFolder(), "config.yml"));
        // The template is a classpath resource resolved against the ArcadiaEnchants class.
        this.config.setTemplateName("/config.yml", ArcadiaEnchants.class);
        // The fields are filled here, so the initial values given below are replaced as soon as
        // the object is constructed.
        reloadConfig();
    }

    public void reloadConfig(){
        // Load config.
        boolean exists = Files.exists(config.getFile().toPath());

        config.load();

        if (!exists) {
            // Config didn't exist before, so we probably generated it.
            ConfigGenerator generator = new ConfigGenerator(config.getFile().toPath(), true);
            generator.write();
            // The file is loaded a second time so the cached values come from the file the
            // generator just wrote.
            config.load();
        }

        // Load config values, so there's less need to do this every time.

        debug = _isDebug();
        // Every cached field is reassigned on each reload, so values set through setDebug or
        // setPrefixMessage are lost after a reload.
        prefix_message = _getPrefixMessage();
        tierMenuTitle = _getTierMenuTitle();
        confirmMenuTitle = _getConfirmMenuTitle();
        enchantmentMap = _getEnchantmentMap();
        guiDisplayItemMap = _getGUIDisplayItemMap();

    }

    // ----------------------------------------------------------------------
    // Below this point, we can add our config settings.
    // ----------------------------------------------------------------------

    // Holds the loaded debug setting.
    private boolean debug = false;
    // Reads the debug setting from the config
    private boolean _isDebug() {
        // Debug is off when the key is missing.
        return config.getBoolean("debug", false);
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setDebug(boolean flag) {
        this.debug = flag;
    }

    private String prefix_message = "";
    private String _getPrefixMessage() {
        return config.getString("prefix_message", "[PREFIX] ");
    }
    public String getPrefixMessage() {
        return this.prefix_message;
    }

    public void setPrefixMessage(String message) {
        this.prefix_message = message;
    }

    // tier menu
    private String tierMenuTitle = "&6Available Tiers";
    /**
     * No default is passed here, unlike the prefix, so a missing title key does not fall back to
     * the field's initial value.
     */
    private String _getTierMenuTitle() {
        return Txt.parseColor(config.getString("tier_menu_settings.title"));
    }
    public String getTierMenuTitle(){
        return this.tierMenuTitle;
    }

    private String confirmMenuTitle = "&4Are you sure?";
    private String _getConfirmMenuTitle(){
        return Txt.parseColor(config.getString("confirm_menu_settings.title"));
    }
    public String getConfirmMenuTitle(){
        return this.confirmMenuTitle;
    }

    //enchantments
    private Map<String, Boolean> enchantmentMap;
    private Map<String, Boolean> _getEnchantmentMap() {
        Map<String, Boolean> enchantment_map = new HashMap<String, Boolean>();
        // getKeys(false) returns only the direct children, so a key enabled_enchantments.X becomes
        // the entry X mapped to its boolean.
        Set<String> sections = config.getConfigurationSection("enabled_enchantments").getKeys(false);
        for(String name : sections)
            enchantment_map.put(name, config.getBoolean("enabled_enchantments." + name));
        return enchantment_map;
    }
    public Map<String, Boolean> getEnchantmentMap(){
        return this.enchantmentMap;
    }

    private Map<Integer, ItemStack> guiDisplayItemMap;
    private Map<Integer, ItemStack> _getGUIDisplayItemMap(){
        Map<Integer, ItemStack> gui_items = new HashMap<>();

        // A single parser is reused for all tiers; setNewInput swaps its input, and getLastResult
        // returns what the preceding parse produced.
        ItemStringParser parser = new ItemStringParser("");
        // k runs from 1 to 5, giving one display item per tier under the keys tier_1_display_item
        // to tier_5_display_item.
        for(int k = 1; k < 6; k++){
            parser.setNewInput(config.getString("tier_menu_settings.tier_" + k + "_display_item"));
            // A null parse result marks a failed item, and the tier falls back to a plain stone
            // block.
            if(parser.parse() == null){
                ArcadiaEnchants.i.log("Unable to load display item for tier " + k + " a stone block will appear instead");
                gui_items.put(k, new ItemStack(Material.STONE));
            }
            else{
                gui_items.put(k, parser.getLastResult());
            }
        }

        return gui_items;
    }
    public Map<Integer, ItemStack> getGUIDisplayItemMap(){
        return this.guiDisplayItemMap;
    }

    /**
     * Builds a map from tier number 1 to 5 to the enchantments listed under
     * enchantment_tiers.tier_k. With validate set, an entry is kept only when its enchantment
     * resolves and is enabled. Without it, every entry is kept.
     */
    public Map<Integer, Set<TieredEnchantInfo>> loadTieredEnchantmentsMap(boolean validate){
        Map<Integer, Set<TieredEnchantInfo>> output = new HashMap<>();

        Set<String> sections = null;
        for(int k = 1; k < 6; k++){
            //get the subsections for the tier
            sections = config.getConfigurationSection("enchantment_tiers.tier_" + k).getKeys(false);
            Set<TieredEnchantInfo> temp = new HashSet<>();
            for(String enchant : sections){
                // For example, tier_2.X.min_level 1 and max_level 3 give a TieredEnchantInfo for X
                // with levels 1 to 3 in the set for key 2.
                int min_level = config.getInt("enchantment_tiers.tier_" + k + "." + enchant + ".min_level");
                int max_level = config.getInt("enchantment_tiers.tier_" + k + "." + enchant + ".max_level");

                TieredEnchantInfo info = new TieredEnchantInfo(enchant, min_level, max_level);
                if(validate){
                    //only add the enchant if the enchantment name is not null
                    //and the enchantment is enabled
                    if(info.getEnchantment() != null && info.getEnchantment().isEnabled())
                        temp.add(info);
                }
                else
                    temp.add(info);
            }
            // Each tier from 1 to 5 gets an entry, even when its set ends up empty.
            output.put(k, temp);
        }
        return output;
    }
}
