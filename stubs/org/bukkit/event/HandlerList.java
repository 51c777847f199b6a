// Stand-in (stubs/) for the Bukkit 1.8.8 API: the handlers of an event; the stand-in's plugin manager keeps
// all registrations itself and hands each event to the handlers whose parameter type it fits.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HandlerList {
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregister(listener);
    }

    public static void unregisterAll(Plugin plugin) {
        Bukkit.getPluginManager().unregister(plugin);
    }
}
