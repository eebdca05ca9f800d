// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.event;

import paperstub.StubServer;

public final class HandlerList {
    private HandlerList() {
    }

    /** The listener's @EventHandler methods get no more events. */
    public static void unregisterAll(Listener listener) {
        StubServer.current.unregister(listener);
    }
}
