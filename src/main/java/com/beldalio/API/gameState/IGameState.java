/*
 * Declares two calls, Start and Stop, taking nothing and returning nothing.
 */
package com.beldalio.API.gameState;

public interface IGameState {

        void Start();

        void Stop();

}
