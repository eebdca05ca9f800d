// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.scoreboard;

public interface Objective {
    String getName();

    @Deprecated
    String getDisplayName();

    @Deprecated
    void setDisplayName(String displayName);

    DisplaySlot getDisplaySlot();

    void setDisplaySlot(DisplaySlot slot);
}
