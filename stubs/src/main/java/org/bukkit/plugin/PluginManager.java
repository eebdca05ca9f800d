// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Every event reaches the listener's @EventHandler methods, after those registered before. */
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
