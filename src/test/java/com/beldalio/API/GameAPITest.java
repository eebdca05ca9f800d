/*
 * Drives the GameAPI's helpers from a plugin's side against the StubServer: worlds, spawn data,
 * the host read from a plugin name, prefix teams, the sidebar, and the SpigotItem, SpigotInventory
 * and SpigotUI builders. Each test enables ApiPlugin, which sets its GameData before enabling the
 * API, or BarePlugin under a chosen name, then plays script lines such as "join Alice" or "click
 * Alice 1". Results are checked on the objects or on log lines picked out with lines(part), and
 * Locations are compared through their toString of world, coordinates, yaw and pitch.
 */
package com.beldalio.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import com.beldalio.API.builder.SpigotInventory;
import com.beldalio.API.builder.SpigotItem;
import com.beldalio.API.builder.SpigotUI;
import com.beldalio.API.data.GameData;
import com.beldalio.API.location.PlayerSpawnLocation;
import com.beldalio.API.player.PlayerAPI;
import com.beldalio.API.prefix.PrefixAPI;
import com.beldalio.API.scoreboard.ScoreAPI;
import com.beldalio.API.world.WorldAPI;
import com.beldalio.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

/** The GameAPI's calls from a plugin that uses it. */
class GameAPITest extends ServerTest {
    /**
     * Reads the players that a "join" line put online, so a name not joined in the current test
     * gives null.
     */
    static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    /**
     * After loadWorld, teleporting must put every online player at 0, 10, 0 in the new world, and
     * unloadWorld must take it off the server so getWorld gives null.
     */
    @Test
    void worldsLoadUnloadAndTakeEveryoneOnline() throws Exception {
        WorldAPI worlds = enable("Game", ApiPlugin.class, "join Alice", "join Bob").api.getWorldAPI();
        worlds.loadWorld("arena");
        worlds.teleportOnlinePlayersToWorld("arena");
        for (Player player : Bukkit.getOnlinePlayers()) {
            assertEquals("arena 0.0 10.0 0.0 yaw 0.0 pitch 0.0", player.getLocation().toString());
        }
        worlds.unloadWorld("arena");
        assertNull(Bukkit.getWorld("arena"));
    }

    /**
     * Both spawn calls land in the plugin's GameData: the default spawn as a plain location, and
     * the player's spawn as the only entry of the spawn list, tied to that player's UUID.
     */
    @Test
    void spawnsGoToTheGameData() throws Exception {
        ApiPlugin plugin = enable("Game", ApiPlugin.class, "join Alice");
        plugin.api.getLocationAPI().setDefaultSpawnLocation("world", 1, 2, 3);
        plugin.api.getLocationAPI().addSpawnLocationForPlayer(player("Alice"), "world", 4, 5, 6);
        GameData data = plugin.api.getGameData();
        assertEquals("world 1.0 2.0 3.0 yaw 0.0 pitch 0.0", data.getDefaultSpawnLocation().getLocation().toString());
        PlayerSpawnLocation own = data.getSpawnLocations().get(0);
        assertEquals("world 4.0 5.0 6.0 yaw 0.0 pitch 0.0", own.getLocation().toString());
        assertEquals(player("Alice").getUniqueId(), own.getAssociatedPlayer());
    }

    /**
     * The host is the part of the plugin name between the underscore and the dash, so "Game_abc-1"
     * makes abc the host and Bob not.
     */
    @Test
    void theHostIsNamedInThePluginName() throws Exception {
        ApiPlugin game = enable("Game_abc-1", ApiPlugin.class, "join abc", "join Bob");
        PlayerAPI players = new PlayerAPI(game.api);
        assertTrue(players.isHosting(player("abc")));
        assertFalse(players.isHosting(player("Bob")));
        // The match is case-sensitive: "Game_ABC-2" does not make abc its host.
        assertFalse(new PlayerAPI(enable("Game_ABC-2", ApiPlugin.class).api).isHosting(player("abc")));
        // getGameHost reads the plugin passed in, not the GameData's own; a name lacking the
        // underscore ("Game-1") or the dash ("Game_abc") gives "DefaultHost".
        assertEquals("DefaultHost", game.api.getGameData().getGameHost(enable("Game-1", BarePlugin.class)));
        assertEquals("DefaultHost", game.api.getGameData().getGameHost(enable("Game_abc", BarePlugin.class)));
    }

    /**
     * A prefix team is named by weight, then name, so VIP at weight 1 is "1VIP"; registering it
     * twice throws IllegalArgumentException.
     */
    @Test
    void prefixTeams() {
        play("join Alice prefixAPI.VIP", "join Bob");
        PrefixAPI prefixes = new PrefixAPI(Bukkit.getScoreboardManager().getNewScoreboard());
        prefixes.createPrefix("VIP", 1, "§6VIP ");
        Team vip = prefixes.getTeam("VIP", 1);
        assertEquals("1VIP", vip.getName());
        assertEquals("§6VIP ", vip.getPrefix());
        assertThrows(IllegalArgumentException.class, () -> prefixes.createPrefix("VIP", 1, "again"));
        // Only a player holding prefixAPI.VIP is added, which Alice got in her join line and Bob
        // did not; at weight 2, where no team exists, nothing is added.
        prefixes.addPermissiblePlayerToTeam(player("Alice"), "VIP", 1);
        prefixes.addPermissiblePlayerToTeam(player("Bob"), "VIP", 1);
        prefixes.addPermissiblePlayerToTeam(player("Alice"), "VIP", 2);
        assertTrue(vip.hasEntry("Alice"));
        assertFalse(vip.hasEntry("Bob"));
        // Adding to and removing from a team never created leave it absent instead of making it.
        prefixes.addPlayerToTeam("VIP", 2, player("Bob"));
        prefixes.removePlayerFromTeam("VIP", 2, player("Alice"));
        assertNull(prefixes.getTeam("VIP", 2));
        prefixes.removePlayerFromTeam("VIP", 1, player("Alice"));
        assertFalse(vip.hasEntry("Alice"));
    }

    /**
     * ScoreAPI gives the player a scoreboard of their own whose sidebar carries the first argument
     * as title; the main scoreboard gets no sidebar.
     */
    @Test
    void theSidebarShowsTheMinigameName() {
        play("join Alice");
        new ScoreAPI("MLGRush", "Map", player("Alice"), "game");
        assertEquals("MLGRush", player("Alice").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getObjective(DisplaySlot.SIDEBAR));
    }

    /**
     * '&' codes become section signs. Lore trace: setLore gives [§aa, b, §aa]; "c" is appended;
     * "&eB" at index 1 replaces b, giving [§aa, §eB, §aa, c]; removing "&aa" drops only the first
     * match, leaving [§eB, §aa, c].
     */
    @Test
    void itemNameAndLore() {
        SpigotItem item = new SpigotItem(Material.STONE).setName("&cStone").setLore("&aa", "b", "&aa");
        assertEquals("§cStone", item.getName());
        item.addLoreLine("c").addLoreLine("&eB", 1).removeLoreLine("&aa");
        assertEquals(List.of("§eB", "§aa", "c"), item.getLore());
        // Index 3 lies past the three lines and removes nothing without throwing; index 0 then
        // removes §eB.
        item.removeLoreLine(3).removeLoreLine(0);
        assertEquals(List.of("§aa", "c"), item.getLore());
    }

    /**
     * addEnchant keeps to the level cap and to items an enchantment fits, so Efficiency 6 and
     * Knockback on a stick both throw, while addUnsafeEnchantment accepts the stick. Glowing is
     * Luck plus HIDE_ENCHANTS, and unGlowing removes Luck but keeps Efficiency 5.
     */
    @Test
    void enchantmentsAsTheServerAllowsThemAndGlowing() {
        SpigotItem pickaxe = new SpigotItem(Material.WOODEN_PICKAXE).addEnchant(Enchantment.EFFICIENCY, 5);
        assertThrows(IllegalArgumentException.class, () -> pickaxe.addEnchant(Enchantment.EFFICIENCY, 6));
        assertThrows(IllegalArgumentException.class, () -> new SpigotItem(Material.STICK).addEnchant(Enchantment.KNOCKBACK, 1));
        assertEquals(2, new SpigotItem(Material.STICK).addUnsafeEnchantment(Enchantment.KNOCKBACK, 2).getEnchantmentLevel(Enchantment.KNOCKBACK));
        pickaxe.setGlowing();
        assertTrue(pickaxe.hasEnchant(Enchantment.LUCK));
        assertTrue(pickaxe.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        pickaxe.unGlowing();
        assertFalse(pickaxe.hasEnchant(Enchantment.LUCK));
        assertEquals(5, pickaxe.getEnchantmentLevel(Enchantment.EFFICIENCY));
    }

    /**
     * setArmorColor casts the meta, so stone throws ClassCastException; setFireworkColor instead
     * leaves stone equal to a plain stack, and setOwner on the legacy skull also sets durability
     * 3.
     */
    @Test
    void metaOfItsOwnKind() {
        Color red = Color.fromRGB(255, 0, 0);
        assertEquals(red, ((LeatherArmorMeta) new SpigotItem(Material.LEATHER_BOOTS).setArmorColor(red).getMeta()).getColor());
        assertThrows(ClassCastException.class, () -> new SpigotItem(Material.STONE).setArmorColor(red));
        assertEquals(List.of(red), ((FireworkEffectMeta) new SpigotItem(Material.FIREWORK_STAR).setFireworkColor(red).getMeta()).getEffect().getColors());
        assertEquals(new ItemStack(Material.STONE), new SpigotItem(Material.STONE).setFireworkColor(red).build());
        SpigotItem skull = new SpigotItem(Material.LEGACY_SKULL_ITEM).setOwner("Alice");
        assertEquals(3, skull.getDurability());
        assertEquals("Alice", ((SkullMeta) skull.getMeta()).getOwner());
    }

    /**
     * A slot action fires only for the inventory it was set on: Bob using his own slot 0 adds
     * nothing. Pearls stack to 16, so 20 fill slot 0 with 16 and slot 1 with 4; removing 18
     * empties slot 0 and leaves 2, and asking for 5 more stops at 0 without throwing.
     */
    @Test
    void inventorySlotActionsCountsAndRemoval() throws Exception {
        BarePlugin plugin = enable("Game", BarePlugin.class, "join Alice", "join Bob");
        List<String> used = new ArrayList<>();
        ItemStack pearl = new ItemStack(Material.ENDER_PEARL);
        SpigotInventory inventory = new SpigotInventory(player("Alice"), plugin).setSlot(pearl, 0, use -> used.add(use.getPlayer().getName()));
        player("Bob").getInventory().setItem(0, new ItemStack(Material.STONE));
        play("use Alice 0", "use Bob 0");
        assertEquals(List.of("Alice"), used);
        inventory.clear().addItem(new ItemStack(Material.ENDER_PEARL, 20));
        assertEquals(20, inventory.getAmount(Material.ENDER_PEARL));
        inventory.removeItems(pearl, 18);
        assertNull(inventory.getItem(0));
        assertEquals(2, inventory.getItem(1).getAmount());
        inventory.removeItems(pearl, 5);
        assertEquals(0, inventory.getAmount(pearl));
    }

    /**
     * Nine rows are capped at six, 54 slots, and row 7 still gives the last row, 45 to 53.
     * placeHolder(false) fills only empty slots; placeHolder(true) later covers slot 0 too. Slot 0
     * runs its action and is cancelled, while slot 1, freed by setFreeClickedSlots, is allowed.
     * Closing runs only the open GUI's close action, so neither -1 nor -3 from the other GUIs
     * appears.
     */
    @Test
    void guiClicksPlaceholdersAndClose() throws Exception {
        BarePlugin plugin = enable("Game", BarePlugin.class, "join Alice", "join Bob");
        List<Integer> clicked = new ArrayList<>();
        SpigotUI bobs = new SpigotUI(player("Bob"), 6, "Menu", plugin).setSlot(new ItemStack(Material.STONE), 0, click -> clicked.add(-2)).setRunOnClose(() -> clicked.add(-3));
        new SpigotUI(player("Alice"), 6, "Menu", plugin).setSlot(new ItemStack(Material.STONE), 0, click -> clicked.add(-1));
        SpigotUI gui = new SpigotUI(player("Alice"), 9, "Menu", plugin);
        assertEquals(54, gui.getSize());
        assertEquals(IntStream.range(45, 54).boxed().toList(), gui.getSlots(7));
        gui.setSlot(new ItemStack(Material.STONE), 0, click -> clicked.add(click.getSlot())).setFreeClickedSlots(1);
        gui.placeHolder(new ItemStack(Material.SANDSTONE), false);
        assertEquals(Material.STONE, gui.getItem(0).getType());
        assertEquals(Material.SANDSTONE, gui.getItem(1).getType());
        gui.setRunOnClose(() -> clicked.add(99)).openInventory(player("Alice"));
        play("click Alice 0", "click Alice 1", "close Alice");
        assertEquals(List.of(0, 99), clicked);
        assertFalse(bobs.isOpen());
        assertEquals(List.of("[Alice] click on slot 0 of Menu: cancelled", "[Alice] click on slot 1 of Menu: allowed"), lines("click on"));
        assertEquals(Material.SANDSTONE, gui.placeHolder(new ItemStack(Material.SANDSTONE), true).getItem(0).getType());
        // Built without a title, the GUI takes the chest type's name, which the log shows as
        // "CHEST".
        new SpigotUI(player("Alice"), 1, plugin).setSlot(new ItemStack(Material.STONE), 0, click -> clicked.add(7)).openInventory(player("Alice"));
        play("click Alice 0");
        assertEquals(List.of(0, 99, 7), clicked);
        assertEquals("[Alice] click on slot 0 of CHEST: cancelled", lines("click on").get(2));
    }
}
