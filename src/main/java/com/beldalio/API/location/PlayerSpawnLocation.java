package com.beldalio.API.location;

import com.beldalio.API.gameType.GameType;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;

/**
 * spawnlocation für jeden Spieler im Game
 */
@Getter
@Setter
public class PlayerSpawnLocation {
    /**
     * LocationAPI never sets gameType here. It only sets the location and the player.
     */
    GameType gameType;
    Location location;
    //falls der Spawnpoint für einen bestimmten Spieler ist (normal null )
    UUID associatedPlayer;
}
