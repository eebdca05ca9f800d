/*
 * Loads MLGRush from its plugin.yml and plays it through joins, block breaks and bed breaks,
 * checking the rank teams made on enable, the lobby on a first join, the match a second join
 * starts, bed scoring and the win at ten points. The enable(File, ...) helper first replaces the
 * server with a fresh one rooted at that folder, where the plugin writes its config.yml. Checks go
 * by player state, the main scoreboard or the server log.
 */
package com.beldalio.MLGRush.MLGRush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.beldalio.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

/** MLGRush as the stand-in server loads it from its plugin.yml, played line by line. */
class MLGRushTest extends ServerTest {
    /**
     * Red spawns at z -20 facing yaw 0 and blue at z 20 facing yaw 180, in the ingame world.
     */
    static final String RED_SPAWN = "ingame 0.0 100.0 -20.0 yaw 0.0 pitch 0.0";
    static final String BLUE_SPAWN = "ingame 0.0 100.0 20.0 yaw 180.0 pitch 0.0";

    /**
     * start(folder) discards the server made before the test, so the plugin's files go under that
     * folder.
     */
    MLGRush enable(File folder, String... lines) throws Exception {
        start(folder);
        return (MLGRush) enable(lines);
    }

    static Scoreboard main() {
        return Bukkit.getScoreboardManager().getMainScoreboard();
    }

    /**
     * The match kit: 64 sandstone, a Knockback 1 stick and an unbreakable Efficiency 5 wooden
     * pickaxe in slots 0 to 2, nothing else, and survival mode.
     */
    static void assertKit(Player player) {
        ItemStack[] items = player.getInventory().getContents();
        assertEquals(new ItemStack(Material.SANDSTONE, 64), items[0]);
        assertEquals(Material.STICK, items[1].getType());
        assertEquals(1, items[1].getEnchantmentLevel(Enchantment.KNOCKBACK));
        assertEquals(Material.WOODEN_PICKAXE, items[2].getType());
        assertEquals(5, items[2].getEnchantmentLevel(Enchantment.EFFICIENCY));
        assertTrue(items[2].getItemMeta().isUnbreakable());
        assertEquals(3, Arrays.stream(items).filter(Objects::nonNull).count());
        assertEquals(GameMode.SURVIVAL, player.getGameMode());
    }

    /**
     * Each rank team gets its prefix and gray colour on the main scoreboard; enabling also writes
     * config.yml and loads the world ingame.
     */
    @Test
    void enableWritesConfigCreatesRankTeamsAndLoadsIngame() throws Exception {
        enable(dir);
        String[][] teams = {{"1Admin", "§cAdmin §7| "}, {"2Mod", "§eMod §7| "}, {"3Content", "§6Content §7| "},
                {"4Creator", "§5 Creator  §7| "}, {"5Player", "Spieler §7| "}};
        for (String[] team : teams) {
            assertEquals(team[1], main().getTeam(team[0]).getPrefix());
            assertEquals(ChatColor.GRAY, main().getTeam(team[0]).getColor());
        }
        assertTrue(new File(dir, "plugins/MLGRush/config.yml").isFile());
        assertNotNull(Bukkit.getWorld("ingame"));
    }

    /**
     * A rank team that already exists keeps its empty prefix, while the missing ones are still
     * created.
     */
    @Test
    void enableLeavesARankTeamThatExists() throws Exception {
        Team admin = main().registerNewTeam("1Admin");
        enable();
        assertEquals("", admin.getPrefix());
        assertNotNull(main().getTeam("5Player"));
    }

    /**
     * A lone player lands at the lobby spawn in adventure mode with a tab footer counting one
     * online, and no join broadcast is logged.
     */
    @Test
    void joinInTheLobby() throws Exception {
        enable(dir, "join Alice");
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals("world 0.0 68.0 -8.0 yaw 0.0 pitch 0.0", alice.getLocation().toString());
        assertEquals(GameMode.ADVENTURE, alice.getGameMode());
        assertEquals(List.of("[Alice] tab list header: §5§l\\n  Nimbus Network  \\n"), lines("header"));
        assertEquals(List.of("[Alice] tab list footer: §3§l\\n  Online: 1  \\n"), lines("footer"));
        assertEquals(List.of(), lines("joined the game"));
    }

    /**
     * The highest rank permission decides: prefix.Content with prefix.Admin gives 1Admin, and none
     * gives 5Player and "§7Spieler". Each player leaves the team again so the next row starts
     * empty.
     */
    @Test
    void rankTeamAndLabelFollowTheHighestRankPermission() throws Exception {
        MLGRush plugin = enable(dir);
        String[][] ranks = {{"prefix.Content prefix.Admin", "1Admin", "§cAdministrator"}, {"prefix.Moderator", "2Mod", "§eModerator"},
                {"prefix.Content", "3Content", "§6Content"}, {"prefix.Creator", "4Creator", "§5Creator"}, {"", "5Player", "§7Spieler"}};
        for (int i = 0; i < ranks.length; i++) {
            play("join P" + i + " " + ranks[i][0]);
            Player player = Bukkit.getPlayer("P" + i);
            assertEquals(ranks[i][1], main().getEntryTeam("P" + i).getName());
            assertEquals(ranks[i][2], plugin.iPrefix.getRank(player));
            plugin.iPrefix.removePlayerFromTeam(player);
            assertNull(main().getEntryTeam("P" + i));
        }
    }

    /**
     * The second join resets red's score from 3 to 0, gives both players the kit and sends Alice
     * to red and Bob to blue with matching respawn points; the third player stays in adventure
     * mode.
     */
    @Test
    void secondJoinStartsTheMatch() throws Exception {
        MLGRush plugin = enable(dir, "join Alice");
        plugin.scores.getScoreRed().set(3);
        play("join Bob", "join Carl");
        assertEquals(0, plugin.scores.getScoreRed().get());
        assertKit(Bukkit.getPlayer("Alice"));
        assertKit(Bukkit.getPlayer("Bob"));
        assertEquals(RED_SPAWN, Bukkit.getPlayer("Alice").getLocation().toString());
        assertEquals(BLUE_SPAWN, Bukkit.getPlayer("Bob").getLocation().toString());
        assertEquals(List.of("[Alice] respawn point " + RED_SPAWN, "[Bob] respawn point " + BLUE_SPAWN), lines("respawn"));
        assertEquals(GameMode.ADVENTURE, Bukkit.getPlayer("Carl").getGameMode());
    }

    /**
     * A red spawn world that is not loaded throws from the join handler, which the server logs;
     * the score still at 3 and Alice still in adventure mode show the match did not start.
     */
    @Test
    void aSpawnWorldThatIsNotLoadedStopsTheMatchStart() throws Exception {
        File config = new File(dir, "plugins/MLGRush/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "spawn:\n  red:\n    world: nowhere\n  blue:\n    world: ingame\n");
        MLGRush plugin = enable(dir);
        plugin.scores.getScoreRed().set(3);
        play("join Alice", "join Bob");
        assertEquals(List.of("Could not pass PlayerJoinEvent to MLGRush: java.lang.IllegalArgumentException: World 'nowhere' not found in config!"),
                lines("Could not pass"));
        assertEquals(3, plugin.scores.getScoreRed().get());
        assertEquals(GameMode.ADVENTURE, Bukkit.getPlayer("Alice").getGameMode());
    }

    /**
     * Before the match any block breaks; during it only sandstone does.
     */
    @Test
    void onlySandstoneBreaksInAMatch() throws Exception {
        enable(dir, "join Alice", "break Alice GRASS_BLOCK", "join Bob", "break Alice SANDSTONE", "break Bob GRASS_BLOCK");
        assertEquals(List.of("[Alice] break of GRASS_BLOCK: allowed", "[Alice] break of SANDSTONE: allowed", "[Bob] break of GRASS_BLOCK: cancelled"),
                lines("break of"));
    }

    /**
     * Breaking one's own bed, Alice red and Bob blue, scores nothing. Breaking the other side's
     * bed scores for the breaker's side, tells both players and resets the round, restoring the
     * kit and sending the breaker to spawn even from another world.
     */
    @Test
    void aBedScoresForTheOtherSideAndResetsTheRound() throws Exception {
        MLGRush plugin = enable(dir, "join Alice", "join Bob", "break Alice RED_BED", "break Bob BLUE_BED");
        assertEquals(0, plugin.scores.getScoreRed().get() + plugin.scores.getScoreBlue().get());
        Player alice = Bukkit.getPlayer("Alice");
        alice.getInventory().clear();
        alice.teleport(new Location(Bukkit.getWorld("world"), 1, 2, 3));
        play("break Alice BLUE_BED");
        assertEquals(1, plugin.scores.getScoreRed().get());
        assertKit(alice);
        assertEquals(RED_SPAWN, alice.getLocation().toString());
        play("break Bob RED_BED");
        assertEquals(1, plugin.scores.getScoreBlue().get());
        assertEquals(List.of("[Alice] message: Rot +1", "[Bob] message: Rot +1", "[Alice] message: Blau +1", "[Bob] message: Blau +1"), lines("+1"));
        assertEquals(BLUE_SPAWN, Bukkit.getPlayer("Bob").getLocation().toString());
    }

    /**
     * Each side plays on a fresh server in its own folder: nine scoring breaks leave it running,
     * and the tenth stops it and shows both players the winner's title.
     */
    @Test
    void theFirstSideAtTenWinsAndStopsTheServer() throws Exception {
        String[][] sides = {{"Rot", "break Alice BLUE_BED"}, {"Blau", "break Bob RED_BED"}};
        for (String[] side : sides) {
            enable(new File(dir, side[0]), "join Alice", "join Bob");
            for (int i = 0; i < 9; i++) {
                play(side[1]);
            }
            assertTrue(server.running);
            play(side[1]);
            assertFalse(server.running);
            String title = " title: " + side[0] + " hat gewonnen / Server startet nun neu";
            assertEquals(List.of("[Alice]" + title, "[Bob]" + title), lines("title"));
        }
    }
}
