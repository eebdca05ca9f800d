// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
