package com.beldalio.API.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreAPI {

    /**
     Scoreboard API bekommt ein display Name des scoreBoards und
     zeigt es für den Spieler rechts in der Sidebar an
     */

    //ScoreboardManager für mcs
    public ScoreAPI(final String minigameName, final String mapName, Player player, String localName){
        // Each construction builds a fresh scoreboard.
        ScoreboardManager manager = Bukkit.getScoreboardManager(); // Store ScoreboardManager
        Scoreboard board = manager.getNewScoreboard();
        //Objective mit localName als Namen; Kriterium "dummy"
        Objective objective = board.registerNewObjective(localName, "dummy");
        //Set scoreboard to display on the side
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Only minigameName is shown as the title.
        objective.setDisplayName(minigameName);

        //Set player's scoreboard to scoreboard created above
        player.setScoreboard(board);
    }
}
