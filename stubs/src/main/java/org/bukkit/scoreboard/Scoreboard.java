// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.scoreboard;

public interface Scoreboard {
    /** Refuses a name already taken on this board with IllegalArgumentException. */
    Team registerNewTeam(String name);

    Team getTeam(String teamName);

    /** The team holding the entry, a player's name, or null. */
    Team getEntryTeam(String entry);

    /** Refuses a name already taken on this board with IllegalArgumentException. */
    @Deprecated
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(DisplaySlot slot);
}
