// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.ChannelNotRegisteredException;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/** An online player: each thing the server shows it is printed as it happens. */
public class StubPlayer implements Player {
    private final StubServer server;
    private final String name;
    private final Set<String> permissions;
    private final StubPlayerInventory inventory = new StubPlayerInventory(this);
    private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard;
    View open;

    StubPlayer(StubServer server, String name, Set<String> permissions) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
        this.scoreboard = server.getMainScoreboard();
    }

    /** What a player sees of an inventory: its top part and the title. */
    record View(StubInventory top) implements InventoryView {
        public Inventory getTopInventory() {
            return top;
        }

        public String getTitle() {
            return top.title;
        }
    }

    private void show(String what) {
        server.print("[" + name + "] " + what.replace("\n", "\\n"));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // The id is always the name-based one an offline-mode server gives, unlike an online-mode
        // Paper server, which uses the account's own id.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public StubPlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only the permissions listed at join count in this stub; Bukkit also grants everything to
     * operators and grants permissions whose default is true.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        show("message: " + message);
    }

    public void sendTitle(String title, String subtitle) {
        show("title: " + title + " / " + subtitle);
    }

    public void setPlayerListHeader(String header) {
        show("tab list header: " + header);
    }

    public void setPlayerListFooter(String footer) {
        show("tab list footer: " + footer);
    }

    public Location getLocation() {
        // The stored Location itself is returned, so changing it moves the player; Bukkit hands
        // out a fresh copy on each call.
        return location;
    }

    public boolean teleport(Location location) {
        // No PlayerTeleportEvent is fired and the move never fails here, unlike Paper, where a
        // cancelled event makes teleport return false.
        this.location = location;
        show("teleport to " + location);
        return true;
    }

    public CompletableFuture<Boolean> teleportAsync(Location location) {
        return CompletableFuture.completedFuture(teleport(location));
    }

    public void setRespawnLocation(Location location) {
        show("respawn point " + location);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        // No PlayerGameModeChangeEvent is fired in this stub, so the change cannot be cancelled as
        // it can on Paper.
        gameMode = mode;
        show("game mode " + mode);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
        if (scoreboard.getObjective(DisplaySlot.SIDEBAR) != null) {
            show("sidebar: " + scoreboard.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        }
    }

    /**
     * Empty here; on Paper this resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        View view = new View((StubInventory) inventory);
        InventoryOpenEvent event = new InventoryOpenEvent(view, this);
        server.callEvent(event);
        if (event.isCancelled()) {
            return null;
        }
        open = view;
        view.top.viewers.add(this);
        show("opens " + view.getTitle() + ", " + inventory.getSize() + " slots");
        return view;
    }

    public void closeInventory() {
        if (open != null) {
            View view = open;
            server.callEvent(new InventoryCloseEvent(view, this));
            view.top.viewers.remove(this);
            open = null;
            show("closes " + view.getTitle());
        }
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!server.isOutgoingChannelRegistered(source, channel)) {
            throw new ChannelNotRegisteredException(channel);
        }
        List<String> strings = new ArrayList<>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0) {
                strings.add(in.readUTF());
            }
        } catch (IOException e) {
            strings.add("and bytes that are no string");
        }
        show("plugin message on " + channel + ": " + String.join(", ", strings));
    }

    /** Where the player is, its game mode and team, what it has open and what it holds. */
    String describe() {
        return "[" + name + "] in " + location + ", " + gameMode + ", team " + server.getMainScoreboard().getEntryTeam(name)
                + (open == null ? "" : "\n  open: " + open.getTitle() + ", " + open.top.getSize() + " slots:" + open.top.describe())
                + "\n  own inventory, slot " + inventory.getHeldItemSlot() + " held:" + inventory.describe();
    }
}
