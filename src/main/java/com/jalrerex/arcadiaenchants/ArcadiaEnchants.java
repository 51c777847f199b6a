/*
 * Serves as the plugin's entry point and keeps one shared instance in the static field i, set by
 * the constructor. onEnable reloads messages, builds the Settings, GUI manager and tier manager,
 * loads the enchantments and tiers, and registers the listeners; the static getters then give
 * other code those shared objects. reload re-reads the same pieces in a fixed order. onDisable
 * runs the book listener's refunds, unregisters every handler of this plugin, then deactivates the
 * enchantments.
 */
package com.jalrerex.arcadiaenchants;

import com.jalrerex.arcadiaenchants.core.LPlugin;
import com.jalrerex.arcadiaenchants.enchantments.LEnchantMessages;
import com.jalrerex.arcadiaenchants.enchantments.LEnchantmentLoader;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.gui.GUIManager;
import com.jalrerex.arcadiaenchants.listeners.ArrowTrackingListener;
import com.jalrerex.arcadiaenchants.listeners.EnchantedBookListener;
import com.jalrerex.arcadiaenchants.listeners.EventLauncherListener;
import com.jalrerex.arcadiaenchants.tiers.TierManager;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;

public class ArcadiaEnchants extends LPlugin {
    public static ArcadiaEnchants i;
    private static transient Settings settings;
    private static GUIManager guiManager;
    private static TierManager tierManager;
    private final EnchantedBookListener enchantedBookListener = new EnchantedBookListener();

    public ArcadiaEnchants() {
        // The command class prefix built here, com.jalrerex.arcadiaenchants.commands.Command,
        // matches the start of the Commandenchant class name.
        super("[ArcadiaEnchants] ", ArcadiaEnchants.class.getPackage().getName() + ".commands.Command");
        // i is set here, before onEnable, because Settings logs through ArcadiaEnchants.i while it
        // loads the display items.
        i = this;
    }

    @Override
    public void onEnable() {
        // If preEnable fails, none of the managers are created, so the static getters keep
        // returning null.
        if (!preEnable()) return;

        logIfDebug("Enabling plugin...", false);

        LEnchantMessages.reload();
        // Load settings
        settings = new Settings(this);
        guiManager = new GUIManager();
        tierManager = new TierManager();

        // Enchantments are loaded after Settings exists and before the tiers are reloaded.
        LEnchantmentLoader.load();
        tierManager.reload();
        // register listeners
        registerListeners(pm);
        //log informations about the plugin to the console
        log(String.format("%s enabled (version %s) - Author: Sample Author", getDescription().getName(), getDescription().getVersion()));
    }

    @Override
    public void onDisable() {
        logIfDebug("Disabling plugin...", false);
        // Refunds run while the listener is still registered, before all handlers are removed and
        // the enchantments are deactivated.
        enchantedBookListener.refundAll();
        HandlerList.unregisterAll(this);

        LEnchants.deactivateEnchantments();

        log(String.format("%s disabled (version %s) - Author: Sample Author", getDescription().getName(), getDescription().getVersion()));
    }

    // registerListeners - where the listeners are registered for each of the various classes
    private void registerListeners(final PluginManager pm) {
        logIfDebug("Registering listeners", false);
        pm.registerEvents(guiManager, this);
        pm.registerEvents(new EventLauncherListener(), this);

        pm.registerEvents(enchantedBookListener, this);

        pm.registerEvents(new ArrowTrackingListener(), this);
        logIfDebug("All listeners successfully registered", false);
    }

    @Override
    public void reload() {
        super.reload();
        // Settings reloads its cached values in place, so the object returned by getSettings stays
        // the same across reloads.
        settings.reloadConfig();
        LEnchantmentLoader.reload();
        LEnchantMessages.reload();
        tierManager.reload();
        guiManager.reload();
    }

    public static Settings getSettings() {
        return settings;
    }

    public static GUIManager getGuiManager() {
        return guiManager;
    }

    public static TierManager getTierManager() {
        return tierManager;
    }
}
