// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class StubScoreboard implements Scoreboard {
    final Map<String, StubTeam> teams = new LinkedHashMap<>();
    private final Map<String, StubObjective> objectives = new LinkedHashMap<>();

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        StubTeam team = new StubTeam(name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String teamName) {
        return teams.get(teamName);
    }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(t -> t.hasEntry(entry)).findFirst().orElse(null);
    }

    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        // The criteria argument is dropped in this stub; Bukkit keeps it on the objective.
        StubObjective objective = new StubObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(o -> o.slot == slot).findFirst().orElse(null);
    }

    class StubTeam implements Team {
        private final String name;
        private final Set<String> entries = new LinkedHashSet<>();
        private String prefix = "";
        private ChatColor color = ChatColor.RESET;

        StubTeam(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public ChatColor getColor() {
            return color;
        }

        public void setColor(ChatColor color) {
            this.color = color;
        }

        public void addPlayer(OfflinePlayer player) {
            teams.values().forEach(t -> t.entries.remove(player.getName()));
            entries.add(player.getName());
        }

        public boolean removePlayer(OfflinePlayer player) {
            return entries.remove(player.getName());
        }

        public boolean hasEntry(String entry) {
            return entries.contains(entry);
        }

        @Override
        public String toString() {
            return name + " prefix \"" + prefix + "\" colour " + color.name();
        }
    }

    class StubObjective implements Objective {
        private final String name;
        private String displayName;
        private DisplaySlot slot;

        StubObjective(String name) {
            this.name = name;
            this.displayName = name;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public DisplaySlot getDisplaySlot() {
            return slot;
        }

        /** A slot shows one objective: the one that had it before leaves it. */
        public void setDisplaySlot(DisplaySlot slot) {
            objectives.values().stream().filter(o -> o.slot == slot).forEach(o -> o.slot = null);
            this.slot = slot;
        }
    }
}
