/*
 * Plugin entry point that wires the game together when the plugin is enabled. It writes the
 * default config, builds the API objects around the server's main scoreboard, creates the rank
 * teams and game states, starts the lobby, and last registers the join and block-break listeners.
 * The order matters because each step reads fields the earlier ones fill: setupGame needs
 * prefixAPI and gameAPI, and setupListener needs lobbyState, iPrefix, scores and ingameState. One
 * Scores instance is shared by IngameState and BlockBreakListener.
 */
package com.beldalio.MLGRush.MLGRush;

import com.beldalio.API.data.GameData;
import com.beldalio.API.prefix.PrefixAPI;
import com.beldalio.API.world.WorldAPI;
import com.beldalio.GameAPI;
import com.beldalio.MLGRush.MLGRush.GameState.IngameState;
import com.beldalio.MLGRush.MLGRush.GameState.LobbyState;
import com.beldalio.MLGRush.MLGRush.data.Scores;
import com.beldalio.MLGRush.MLGRush.listener.BlockBreakListener;
import com.beldalio.MLGRush.MLGRush.listener.JoinListener;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public final class MLGRush extends JavaPlugin {
    GameAPI gameAPI;
    GameData gameData;
    @Getter
    PrefixAPI prefixAPI;
    IPrefix iPrefix;
    Scores scores;
    LobbyState lobbyState;
    IngameState ingameState;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists, so the spawn keys IngameState reads
        // have a file and edits are kept.
        saveDefaultConfig();

        setupAPIs();
        setupGame();
        setupListener();
    }

    @Override
    public void onDisable() {

    }

    public void setupListener() {
        // Listeners are built after setupGame; built earlier they would capture null states,
        // prefix helper and scores.
        Bukkit.getPluginManager().registerEvents(new JoinListener(lobbyState, iPrefix), this);
        Bukkit.getPluginManager().registerEvents(new BlockBreakListener(this,scores,ingameState), this);
    }

    public void setupAPIs() {
        gameAPI = new GameAPI();
        gameAPI.enableAPI(this);
        gameAPI.setJavaPlugin(this);
        gameData = new GameData(gameAPI);
        gameAPI.setGameData(gameData);
        // The main scoreboard is shared, so the game data and every rank team live on the board
        // players already see.
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        gameData.setScoreboard(scoreboard);
        prefixAPI = new PrefixAPI(scoreboard);
    }

    public void setupGame() {
        // A team, named by its number followed by the rank name such as 1Admin, is created only
        // when missing, so enabling again on an existing main scoreboard adds no duplicates. The
        // colour set right after relies on createPrefix having made that exact name.
        if (Bukkit.getScoreboardManager().getMainScoreboard().getTeam("1Admin") == null) {
            prefixAPI.createPrefix("Admin", 1, ChatColor.RED + "Admin " + ChatColor.GRAY + "| ");
            Bukkit.getScoreboardManager().getMainScoreboard().getTeam("1Admin").setColor(ChatColor.GRAY);
        }
        if(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("2Mod") == null) {
                prefixAPI.createPrefix("Mod", 2, ChatColor.YELLOW + "Mod " + ChatColor.GRAY + "| ");
                Bukkit.getScoreboardManager().getMainScoreboard().getTeam("2Mod").setColor(ChatColor.GRAY);
            }
        if(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("3Content") == null) {
                prefixAPI.createPrefix("Content", 3, ChatColor.GOLD + "Content " + ChatColor.GRAY + "| ");
                Bukkit.getScoreboardManager().getMainScoreboard().getTeam("3Content").setColor(ChatColor.GRAY);
            }
        if(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("4Creator") == null) {
                prefixAPI.createPrefix("Creator", 4, ChatColor.DARK_PURPLE + " Creator  " + ChatColor.GRAY + "| ");
                Bukkit.getScoreboardManager().getMainScoreboard().getTeam("4Creator").setColor(ChatColor.GRAY);
            }
        if(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("5Player") == null) {
            prefixAPI.createPrefix("Player", 5, "Spieler " + ChatColor.GRAY + "| ");
            Bukkit.getScoreboardManager().getMainScoreboard().getTeam("5Player").setColor(ChatColor.GRAY);
        }
        if(gameAPI == null) {
            System.out.println("Error");
        }
        iPrefix= new IPrefix(prefixAPI);
        scores = new Scores();
        ingameState = new IngameState(this, this.scores);
        lobbyState = new LobbyState(ingameState, new WorldAPI());
        // Starting the lobby loads the ingame world while the plugin is enabled, before any player
        // can join.
        lobbyState.Start();
    }
}
