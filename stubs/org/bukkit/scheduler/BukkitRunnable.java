// Stand-in (stubs/) for the Bukkit 1.8.8 API: a task that runs when the stand-in server has ticked the delay.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return Bukkit.getServer().schedule(this, delay);
    }
}
