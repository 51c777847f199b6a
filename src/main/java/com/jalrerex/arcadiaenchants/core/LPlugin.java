/*
 * Base class for the plugin's main class. preEnable creates the data folder, caches the plugin
 * manager in pm and loads lang.yml; if the file cannot be read or written, it disables the plugin
 * and returns false. reload repeats only the lang load. Commands are dispatched by reflection: the
 * class named commandClassPrefix plus the command name is instantiated, given this plugin and run.
 * LException text goes back to the sender, with help lines where asked; any other exception gives
 * a generic error and a log line.
 */
package com.jalrerex.arcadiaenchants.core;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.core.commands.ICommand;
import com.jalrerex.arcadiaenchants.core.exceptions.InvalidArgumentsException;
import com.jalrerex.arcadiaenchants.core.exceptions.LException;
import com.jalrerex.arcadiaenchants.core.utils.StringPair;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class LPlugin extends JavaPlugin {

    private final String logPrefix;
    /**
     * Joined to the command name with no separator, so it must end with the package dot or
     * whatever class-name start the command classes share.
     */
    private final String commandClassPrefix;
    protected PluginManager pm;

    public LPlugin(String logPrefix, String commandClassPrefix) {
        this.logPrefix = logPrefix;
        this.commandClassPrefix = commandClassPrefix;
    }

    // Prepares the data folder and lang.yml; false (and the plugin disabled) when that fails
    public boolean preEnable() {
        getDataFolder().mkdirs();
        pm = getServer().getPluginManager();
        try {
            loadLang();
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().severe(logPrefix + "Unable to load lang.yml, disabling: " + ex.getMessage());
            getServer().getPluginManager().disablePlugin(this);
            return false;
        }
        return true;
    }

    // Loads lang.yml, adding any missing message with its default
    private void loadLang() throws IOException, InvalidConfigurationException {
        File file = new File(getDataFolder(), "lang.yml");
        YamlConfiguration lang = new YamlConfiguration();
        if (file.exists()) {
            lang.load(file);
        }
        for (Msg msg : Msg.values()) {
            if (!lang.contains(msg.getPath())) {
                lang.set(msg.getPath(), msg.getDefault());
            }
        }
        lang.save(file);
        // Reached only after a successful save, so a failed reload leaves Msg with the
        // configuration it had before.
        Msg.ER_ERROR.setFile(lang);
    }

    public void log(String msg) {
        Bukkit.getLogger().info(logPrefix + msg);
    }

    public void logIfDebug(String msg, boolean warning) {
        if (ArcadiaEnchants.getSettings() == null || !ArcadiaEnchants.getSettings().isDebug()) {
            return;
        }
        if (warning) {
            Bukkit.getLogger().warning(logPrefix + msg);
        } else {
            log(msg);
        }
    }

    public void reload() {
        try {
            loadLang();
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().severe(logPrefix + "Unable to reload lang.yml: " + ex.getMessage());
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        ICommand command = null;
        try {
            // Needs a public no-argument constructor; an unknown class, or one not implementing
            // ICommand, ends up in the generic catch below.
            command = (ICommand) Class.forName(commandClassPrefix + cmd.getName()).newInstance();
            // Set before run because LCommand's description, usage and help text read the plugin.
            command.setPlugin(this);
            command.run(getServer(), sender, label, cmd, args);
        } catch (LException ex) {
            if (!ex.getMessage().isEmpty()) {
                sender.sendMessage(ex.getMessage());
            }
            if (ex instanceof InvalidArgumentsException && ((InvalidArgumentsException) ex).showHelpMessages()
                    && command != null && command.hasHelpMessages()) {
                for (StringPair pair : command.getHelpMessages()) {
                    sender.sendMessage(pair.getFirst() + " " + pair.getSecond());
                }
            }
        } catch (Exception ex) {
            sender.sendMessage(Msg.ER_ERROR.withVars("Something went wrong while running this command"));
            log("Error while running /" + label + ": " + ex);
            ex.printStackTrace();
        }
        // Always true, so Bukkit never sends the plugin.yml usage line; errors are reported above
        // instead.
        return true;
    }
}
