/*
 * Holds the red and blue team scores as counters shared by reference; IngameState.Start resets
 * both to zero.
 */
package com.beldalio.MLGRush.MLGRush.data;

import java.util.concurrent.atomic.AtomicInteger;

import lombok.Getter;
import lombok.Setter;

@Setter @Getter
public class Scores {
    AtomicInteger scoreRed;
    AtomicInteger scoreBlue;
    public Scores() {
        scoreRed = new AtomicInteger(0);
        scoreBlue = new AtomicInteger(0);
    }
}
