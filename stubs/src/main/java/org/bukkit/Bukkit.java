// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.ScoreboardManager;

import paperstub.StubInventory;
import paperstub.StubServer;

/** The static face of the one in-memory server, {@link StubServer#current}. */
public final class Bukkit {
    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return StubServer.current;
    }

    public static ScoreboardManager getScoreboardManager() {
        return StubServer.current;
    }

    public static Messenger getMessenger() {
        return StubServer.current;
    }

    public static World getWorld(String name) {
        return StubServer.current.worlds.get(name);
    }

    public static World createWorld(WorldCreator creator) {
        return StubServer.current.worlds.computeIfAbsent(creator.name(), name -> new StubServer.StubWorld(name, creator.environment()));
    }

    /**
     * The save flag is ignored and the world is only dropped from the map, whereas Bukkit saves
     * the world's chunks first when it is true.
     */
    public static boolean unloadWorld(String name, boolean save) {
        return StubServer.current.worlds.remove(name) != null;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StubServer.current.players.values();
    }

    public static Player getPlayer(String name) {
        return StubServer.current.players.get(name.toLowerCase());
    }

    /** Stops the server after the action that asked for it; the JVM goes on. */
    public static void shutdown() {
        StubServer.current.shutdown();
    }

    public static Inventory createInventory(InventoryHolder owner, int size) {
        return new StubInventory(owner, InventoryType.CHEST, size, InventoryType.CHEST.name());
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StubInventory(owner, InventoryType.CHEST, size, title);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new StubInventory(owner, type, type.getDefaultSize(), type.name());
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StubInventory(owner, type, type.getDefaultSize(), title);
    }
}
