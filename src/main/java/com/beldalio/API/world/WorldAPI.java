/*
 * Loads, unloads or teleports everyone into a named world, each call going straight to the Bukkit
 * server.
 */
package com.beldalio.API.world;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class WorldAPI {
    public void unloadWorld(String worldName){
        Bukkit.unloadWorld(worldName, true);
    }
    public void loadWorld(String worldName){
        new WorldCreator(worldName).environment(World.Environment.NORMAL).createWorld();
    }
    public void teleportOnlinePlayersToWorld(String worldName) {
            // Bukkit.getWorld gives null for a world that is not loaded, so loadWorld should run
            // first.
            Location location = new Location(Bukkit.getWorld(worldName), 0,10,0);
            Bukkit.getOnlinePlayers().forEach(p -> p.teleportAsync(location));
    }

}
