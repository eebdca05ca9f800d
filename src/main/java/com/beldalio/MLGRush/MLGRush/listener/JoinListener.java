/*
 * Prepares each joining player for the lobby by moving them to a fixed spot in the world named
 * world and applying their prefix. It also hides the join message, sets adventure mode and
 * refreshes the tab list. It hands over to the next state once two players are online.
 */
package com.beldalio.MLGRush.MLGRush.listener;

import com.beldalio.MLGRush.MLGRush.GameState.LobbyState;
import com.beldalio.MLGRush.MLGRush.IPrefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    LobbyState lobbyState;
    IPrefix iPrefix;
    public JoinListener(LobbyState lobbyState, IPrefix iPrefix) {
        this.lobbyState = lobbyState;
        this.iPrefix = iPrefix;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        System.out.println("new join");
        Location location = new Location(Bukkit.getWorld("world"), 0,68,-8);
        Player player = event.getPlayer();

        player.teleport(location);
        iPrefix.permissiblePrefix(player);
        event.setJoinMessage("");
        player.setGameMode(GameMode.ADVENTURE);

        System.out.println("playerjoin:" + event.getPlayer().getName());

        player.setPlayerListHeader(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "\n  Nimbus Network  \n");
        // The footer is rewritten for every online player, since the count changed for all of
        // them.
        Bukkit.getOnlinePlayers().forEach(players -> {
            players.setPlayerListFooter(ChatColor.DARK_AQUA.toString() + ChatColor.BOLD + "\n  Online: " + Bukkit.getOnlinePlayers().size() + "  \n");
        });

        // Leave the lobby once two players are online
        if (Bukkit.getOnlinePlayers().size() == 2) {
            // The equality check means only the join that brings the count to exactly two stops
            // the lobby; a third join leaves it alone.
            lobbyState.Stop();

        }
    }
}
