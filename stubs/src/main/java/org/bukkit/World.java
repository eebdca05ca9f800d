// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

public interface World {
    String getName();

    enum Environment {
        NORMAL, NETHER, THE_END
    }
}
