// Stand-in (stubs/) for the Bukkit 1.8.8 API: enables and disables plugins, registers @EventHandler methods
// by reflection and calls them in priority order (LOWEST .. MONITOR, then registration order), skipping
// ignoreCancelled handlers for a cancelled event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Registration> registrations = new ArrayList<>();
    private final Set<Plugin> enabled = new HashSet<>();

    public void enablePlugin(Plugin plugin) {
        if (enabled.add(plugin)) {
            plugin.onEnable();
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
            unregister(plugin);
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, while Bukkit also takes the listener's own non-public
        // handlers; nor is the plugin checked to be enabled, where Bukkit throws
        // IllegalPluginAccessException.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                registrations.add(new Registration(listener, plugin, method, handler));
            }
        }
    }

    /** Stand-in for HandlerList.unregisterAll: drops the handlers of a listener, or all those of a plugin. */
    public void unregister(Object listenerOrPlugin) {
        registrations.removeIf(r -> r.listener == listenerOrPlugin || r.plugin == listenerOrPlugin);
    }

    public void callEvent(Event event) {
        List<Registration> handlers = new ArrayList<>(registrations);
        handlers.sort(Comparator.comparing(r -> r.handler.priority()));
        for (Registration r : handlers) {
            if (!r.method.getParameterTypes()[0].isInstance(event)
                    || (r.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
                continue;
            }
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException | IllegalAccessException ex) {
                Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + r.listener.getClass().getName(), cause);
            }
        }
    }

    private static class Registration {
        private final Listener listener;
        private final Plugin plugin;
        private final Method method;
        private final EventHandler handler;

        Registration(Listener listener, Plugin plugin, Method method, EventHandler handler) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.handler = handler;
        }
    }
}
