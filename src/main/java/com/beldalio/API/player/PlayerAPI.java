/*
 * Decides whether a player hosts the game by comparing the player's name, case-sensitively, with
 * the host name GameData derives from the plugin name.
 */
package com.beldalio.API.player;

import com.beldalio.API.data.GameData;
import com.beldalio.GameAPI;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerAPI {

    GameAPI gameAPI;
    GameData gameData;

    JavaPlugin javaPlugin;

    public PlayerAPI(GameAPI gameAPI) {
        this.gameAPI = gameAPI;
        this.gameData = gameAPI.getGameData();
        this.javaPlugin = gameAPI.getJavaPlugin();
    }

    public boolean isHosting(Player p){
        String hostName = gameData.getGameHost(javaPlugin);

        // Plugin "Game_abc-1" gives host "abc", so only a player named "abc" is hosting.
        return p.getName().equals(hostName);
    }
}
