package com.beldalio.API.location;

import com.beldalio.API.data.GameData;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * The generated constructor takes the GameData that receives all locations.
 */
@AllArgsConstructor
public class LocationAPI {

    //Hier werden die locations abgesetzt
    GameData  gameData;

    //----------------------------player spawn----------------------------
    public void setDefaultSpawnLocation(final String world, final int x, final int y, final int z) {
        //axtuelle location
        final Location l = new Location(Bukkit.getWorld(world), x, y, z);

        //neuen Spawn für mehrere Spieler in this Game Data
        PlayerSpawnLocation location = new PlayerSpawnLocation();
        location.setLocation(l);
        //new DEFAULT LOCATION
        gameData.setDefaultSpawnLocation(location);

    }

    /**
     * Each call appends to getSpawnLocations(), even for a player who already has a spawn.
     */
    public void addSpawnLocationForPlayer(@NotNull final Player p,final String world, final int x, final int y, final int z) {
        //axtuelle location
        final Location l = new Location(Bukkit.getWorld(world), x, y, z);

        //neuen Spawn für diesen Spieler in this Game Data
        PlayerSpawnLocation location = new PlayerSpawnLocation();
        location.setLocation(l);
        location.setAssociatedPlayer(p.getUniqueId());
        //add to Colection
        gameData.getSpawnLocations().add(location);

    }
    //----------------------------player spawn----------------------------
}
