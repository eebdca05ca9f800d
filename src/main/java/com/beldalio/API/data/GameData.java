package com.beldalio.API.data;

import com.beldalio.API.gameState.GameState;
import com.beldalio.API.gameType.GameType;
import com.beldalio.API.location.PlayerSpawnLocation;
import com.beldalio.GameAPI;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

@Getter
@Setter
public class GameData  {


    List<PlayerSpawnLocation> spawnLocations = new ArrayList<>();
    PlayerSpawnLocation defaultSpawnLocation;
    GameAPI gameapi;
    GameState currentGameState;
    Location mapLocation;
    String primaryKit;
    String secondaryKit;
    String helper;
    GameType gameType;
    List<Player> alivePlayers;
    List<Player> spectators;
    Scoreboard scoreboard;

    public GameData(GameAPI gameapi){
        this.gameapi = gameapi;


    }

    /**
     * The host is the text between the first underscore of the plugin name and the first hyphen
     * after it. For example, "Game_abc-1" gives "abc". If either is missing, "DefaultHost" is
     * returned.
     */
    public String getGameHost(JavaPlugin javaPlugin){

         String pluginName = javaPlugin.getName();
         int indexOfUnderscore= pluginName.indexOf("_");
         int indexOfHyphen= pluginName.indexOf("-", indexOfUnderscore);

            if (indexOfUnderscore != -1 && indexOfHyphen != -1) {
                return pluginName.substring(indexOfUnderscore + 1, indexOfHyphen);
            }
            return "DefaultHost";

    }

    /**
     * Because this method exists, Lombok generates no setter of its own for primaryKit.
     */
    public void setPrimaryKit(String kitData){
        primaryKit = kitData;
    }
}
