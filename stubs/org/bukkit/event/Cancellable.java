// Stand-in (stubs/) for the Bukkit 1.8.8 API: an event that a handler may cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
