package com.beldalio.API.gameState;

/**
 * Der Gamestate ist im Minecraftgame wichtig, um zu überprufen was geschehen soll
 * - lobby -> mindestens 1 spieler oder vorbereitungszeit
 * - ingame -> spiel wird gespielt
 */
public enum GameState {
    /**
     * Lobby and ingame are the only states, and there is no separate end state.
     */
    GAME_STATE_LOBBY, GAME_STATE_INGAME;
}
