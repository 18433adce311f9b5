// Stand-in for the Minecraft server's API: registers listeners and calls their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import standin.StandInServer;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler how) {
    }

    private final StandInServer server;
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(StandInServer server) {
        this.server = server;
    }

    /** Takes each method annotated @EventHandler with one Event parameter. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored here, while Bukkit refuses a listener from a plugin that
        // is not enabled.
        for (Class<?> c = listener.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                EventHandler how = m.getAnnotation(EventHandler.class);
                if (how != null && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    m.setAccessible(true);
                    handlers.add(new Handler(listener, m, how));
                }
            }
        }
    }

    /** Runs every matching handler by priority, cancelled or not; a handler's exception is printed. */
    public void callEvent(Event event) {
        List<Handler> todo = new ArrayList<>();
        for (Handler h : handlers) {
            if (h.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                todo.add(h);
            }
        }
        // EventHandler's ignoreCancelled is never read here, while Bukkit skips such a handler
        // once the event is cancelled.
        todo.sort(Comparator.comparing(h -> h.how.priority()));
        for (Handler h : todo) {
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.error(e.getCause());
            } catch (IllegalAccessException e) {
                server.error(e);
            }
        }
    }
}
