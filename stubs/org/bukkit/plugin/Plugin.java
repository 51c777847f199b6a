// Stand-in (stubs/) for the Bukkit 1.8.8 API: a plugin as the server sees it.
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
