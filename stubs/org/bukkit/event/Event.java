// Stand-in (stubs/) for the Bukkit 1.8.8 API: the base of all events. It keeps the cancel flag that the
// events implementing Cancellable expose.
package org.bukkit.event;

public abstract class Event {
    /**
     * This list is shared by every event type, unlike Bukkit's per-class lists.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private boolean cancelled;

    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
