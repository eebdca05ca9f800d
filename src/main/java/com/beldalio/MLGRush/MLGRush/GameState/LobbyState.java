/*
 * Lobby phase: Start loads the "ingame" world, and Stop hands over by starting the given
 * IngameState, which needs that world loaded.
 */
package com.beldalio.MLGRush.MLGRush.GameState;

import com.beldalio.API.gameState.IGameState;
import com.beldalio.API.world.WorldAPI;

public class LobbyState implements IGameState {
    IngameState ingameState;
    WorldAPI worldAPI;
    public LobbyState(IngameState ingameState, WorldAPI worldAPI) {
        this.ingameState = ingameState;
        this.worldAPI = worldAPI;
    }
    @Override
    public void Start() {
worldAPI.loadWorld("ingame");
    }

    @Override
    public void Stop() {
        ingameState.Start();
    }
}
