package com.beldalio.API.gameType;

/**
 * A game type is stored both in GameData and on each PlayerSpawnLocation.
 */
public enum GameType {

    //Normales spiel mehr spieler falls genug plazt vorhanden ist
    GAME_TYPE_MINIGAME,
    //1v1 bedinung das es nur 2 spieler gibt
    GAME_TYPE_ONE_VERSUS_ONE,
    //benutzen wenn man das gameType ausserkraft setzen muss
    GAME_TYPE_TYPELESS


}
