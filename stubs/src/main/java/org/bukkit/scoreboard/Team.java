// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.scoreboard;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

/** An entry stands in one team of a board at most: joining another leaves the first. */
public interface Team {
    String getName();

    @Deprecated
    String getPrefix();

    @Deprecated
    void setPrefix(String prefix);

    ChatColor getColor();

    void setColor(ChatColor color);

    @Deprecated
    void addPlayer(OfflinePlayer player);

    @Deprecated
    boolean removePlayer(OfflinePlayer player);

    boolean hasEntry(String entry);
}
