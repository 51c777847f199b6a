// Stand-in (stubs/) for the Bukkit 1.8.8 API: a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
}
