// Stand-in (stubs/) for the Bukkit 1.8.8 API: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
