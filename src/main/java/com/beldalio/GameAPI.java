/*
 * Holds the plugin-wide services, with Lombok generating a getter and setter for each field.
 * enableAPI stores the plugin, creates the world service, registers the lobby join and
 * inventory-click listeners, binds the navigator command, opens the outgoing BungeeCord channel
 * and creates the location service.
 */
package com.beldalio;

import com.beldalio.API.commands.Navigator;
import com.beldalio.API.data.GameData;
import com.beldalio.API.listener.LobbyInventoryClickListener;
import com.beldalio.API.listener.LobbyJoinListener;
import com.beldalio.API.location.LocationAPI;
import com.beldalio.API.prefix.PrefixAPI;
import com.beldalio.API.world.WorldAPI;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class GameAPI {

    JavaPlugin javaPlugin;
    GameData gameData;
    WorldAPI worldAPI;
    LocationAPI locationAPI;
    PrefixAPI prefixAPI;

    public void enableAPI(JavaPlugin jPlugin) {
        javaPlugin = jPlugin;
        worldAPI = new WorldAPI();
        System.out.println("Enabled GameAPI");
        Bukkit.getPluginManager().registerEvents(new LobbyJoinListener(jPlugin), jPlugin);
        Bukkit.getPluginManager().registerEvents(new LobbyInventoryClickListener(), jPlugin);
        jPlugin.getCommand("navigator").setExecutor(new Navigator(jPlugin));
        Bukkit.getMessenger().registerOutgoingPluginChannel(jPlugin, "BungeeCord");

        // gameData is read at this point, so setGameData must run before enableAPI; otherwise
        // LocationAPI receives null.
        locationAPI = new LocationAPI(gameData);
    }
}
