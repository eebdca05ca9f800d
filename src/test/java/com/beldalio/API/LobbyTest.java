/*
 * Loads MLGRush from the plugin.yml on the class path, or the GameAPI's ApiPlugin, and plays a
 * player's lobby session: the compass given on join, the 54-slot "Server Auswählen" menu it opens,
 * the /navigator command and the lock on inventory clicks. Outcomes are read from log lines, so
 * each expectation is a substring of what the server logs for an open, a click or a plugin
 * message.
 */
package com.beldalio.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import com.beldalio.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** The GameAPI's lobby navigator, inventory lock and /navigator as MLGRush joins them. */
class LobbyTest extends ServerTest {
    /**
     * One opening of the menu; tests count this line to see how often it opened.
     */
    static final String MENU = "[Alice] opens Server Auswählen, 54 slots";

    /**
     * With group.Content, clicking slot 10, the grass block titled Bauserver, sends a BungeeCord
     * Connect message for build-1.
     */
    @Test
    void theJoinCompassOpensTheMenuThatSendsContentToBuild() throws Exception {
        enable("join Alice group.Content", "use Alice 4", "look Alice", "click Alice 10");
        ItemStack compass = Bukkit.getPlayer("Alice").getInventory().getItem(4);
        assertEquals(Material.COMPASS, compass.getType());
        assertEquals("§9§lNavigator §r§7(Click)", compass.getItemMeta().getDisplayName());
        assertEquals(List.of(MENU), lines("opens"));
        assertEquals(1, lines("slot 10: GRASS_BLOCK x1 \"Bauserver\"").size());
        assertEquals(List.of("[Alice] plugin message on BungeeCord: Connect, build-1"), lines("plugin message"));
    }

    /**
     * With the inventory cleared, /navigator puts a compass named "Navigator" back in slot 4 that
     * opens the same menu, and no usage text is logged.
     */
    @Test
    void theNavigatorCommandGivesACompassWithTheSameMenu() throws Exception {
        enable("join Alice group.Content");
        Bukkit.getPlayer("Alice").getInventory().clear();
        play("cmd Alice navigator", "use Alice 4", "click Alice 10");
        assertEquals("Navigator", Bukkit.getPlayer("Alice").getInventory().getItem(4).getItemMeta().getDisplayName());
        assertEquals(List.of(), lines("/navigator"));
        assertEquals(List.of(MENU), lines("opens"));
        assertEquals(1, lines("plugin message on BungeeCord: Connect, build-1").size());
    }

    /**
     * The click is cancelled even in the player's own inventory.
     */
    @Test
    void everyInventoryClickIsCancelled() throws Exception {
        enable("join Alice", "click Alice 4");
        assertEquals(List.of("[Alice] click on slot 4 of Inventory: cancelled"), lines("click on"));
    }

    /**
     * Carl, lacking group.Content, opens the menu but sends no plugin message, and Alice's menu
     * never opens.
     */
    @Test
    void theCompassOpensTheMenuForTheClickingPlayerAlone() throws Exception {
        enable("Game", ApiPlugin.class, "join Alice group.Content", "join Carl", "use Carl 4", "click Carl 10", "close Carl");
        assertEquals(List.of(), lines("[Alice] opens"));
        assertEquals(1, lines("[Carl] opens Server Auswählen").size());
        assertEquals(List.of(), lines("plugin message"));
        // Three more openings must not grow the server's handler list, so opening does not
        // register a listener each time.
        int listening = server.handlers.size();
        play("cmd Carl navigator", "cmd Carl navigator", "use Carl 4", "close Carl", "use Carl 4", "close Carl");
        assertEquals(3, lines("[Carl] opens Server Auswählen").size());
        assertEquals(listening, server.handlers.size());
    }

    /**
     * From the console the command returns false and sends its usage, "/navigator".
     */
    @Test
    void theNavigatorCommandFromTheConsoleGivesItsUsage() throws Exception {
        JavaPlugin plugin = enable();
        List<String> told = new ArrayList<>();
        CommandSender console = new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public void sendMessage(String message) {
                told.add(message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        };
        assertFalse(plugin.getCommand("navigator").execute(console, "navigator", new String[0]));
        assertEquals(List.of("/navigator"), told);
    }
}
