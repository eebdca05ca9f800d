/*
 * Maps a player's permission nodes to one of five ranks and uses that rank to join or leave a
 * scoreboard team through PrefixAPI, or to build a coloured rank label. All three methods test the
 * same nodes in the same order: Admin, Moderator, Content, Creator, then a fallback. A player
 * holding several nodes therefore gets the highest rank. The order must stay the same in all three
 * methods so that removal targets the team that joining picked.
 */
package com.beldalio.MLGRush.MLGRush;

import com.beldalio.API.prefix.PrefixAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class IPrefix {
    PrefixAPI prefixAPI;
    public IPrefix(PrefixAPI prefixAPI) {
        this.prefixAPI = prefixAPI;
    }
    public void permissiblePrefix(Player player) {
        if(player.hasPermission("prefix.Admin")) {
            // Each name and number pair matches a team made at startup, for example Admin with 1
            // and team 1Admin.
            prefixAPI.addPlayerToTeam("Admin",1,player );
        } else if(player.hasPermission("prefix.Moderator")) {
            prefixAPI.addPlayerToTeam("Mod",2,player );
        } else if(player.hasPermission("prefix.Content")){
            prefixAPI.addPlayerToTeam("Content",3, player);
        }
        else if(player.hasPermission("prefix.Creator")){
            prefixAPI.addPlayerToTeam("Creator",4, player);
        }
        else {
            prefixAPI.addPlayerToTeam("Player",5, player);
        }
    }
    /**
     * Ranks are looked up again from current permissions, so if they changed since joining this
     * may pick a different team than the one joined.
     */
    public void removePlayerFromTeam(Player player) {
        if(player.hasPermission("prefix.Admin")) {
            prefixAPI.removePlayerFromTeam("Admin",1,player );
        } else if(player.hasPermission("prefix.Moderator")) {
            prefixAPI.removePlayerFromTeam("Mod",2, player);
        } else if(player.hasPermission("prefix.Content")){
            prefixAPI.removePlayerFromTeam("Content",3, player );
        }
         else if(player.hasPermission("prefix.Creator")){
            prefixAPI.removePlayerFromTeam("Creator",4, player);
        }
        else {
            prefixAPI.removePlayerFromTeam("Player",5, player);
        }
    }
    public String getRank(Player player){
        if(player.hasPermission("prefix.Admin")) {
           return ChatColor.RED+"Administrator";
        } else if(player.hasPermission("prefix.Moderator")) {
            return ChatColor.YELLOW+"Moderator";
        } else if(player.hasPermission("prefix.Content")){
            return ChatColor.GOLD+"Content";
        }
        else if(player.hasPermission("prefix.Creator")){
            return ChatColor.DARK_PURPLE+"Creator";
        }
        else {
            // Players with none of the four nodes get the grey "Spieler" label, matching team
            // 5Player.
            return ChatColor.GRAY+"Spieler";
        }
    }
}
