// Stand-in (stubs/) for the Bukkit 1.8.8 API: the server console; it holds every permission and its
// messages go to the log.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Bukkit.getLogger().info(ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
