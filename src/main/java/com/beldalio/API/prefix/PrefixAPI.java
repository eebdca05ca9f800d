package com.beldalio.API.prefix;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Prefix API um Teams zu codieren der Spieler braucht permissionen wie z.B prefixAPI.Admin für den Prefix Admin
 */
public class PrefixAPI {
    Scoreboard scoreboard;


    public PrefixAPI(final Scoreboard scoreboard){
        this.scoreboard = scoreboard;
    }

    /**
     * Callback methode um direkt einen prefix zu erstellen
     * @param prefixName Teamname
     * @param priority position in der Leiste
     * @param prefix Prefix welcher ersichtlich ist
     */
    public void createPrefix(String prefixName,int priority, String prefix){
        // The team name is the priority followed by the name: priority 1 and "Admin" give
        // "1Admin". Different pairs can give the same key, e.g. 1 and "0Admin" versus 10 and
        // "Admin". Bukkit throws if a team with that name already exists.
        final  Team t = scoreboard.registerNewTeam(priority + prefixName);
        t.setPrefix(prefix);
    }

    /**
     * Add {@link Player} to Team priority + prefixName
     * @param prefixName der name des prefix team
     * @param priority die priorität das teams
     * @param player für diesen spieler den prefix setzen
     */
    public void addPlayerToTeam(String prefixName,int priority,Player player){
    // If the team does not exist, the player is silently not added.
    if (scoreboard.getTeam(priority+prefixName) != null)
        scoreboard.getTeam(priority+prefixName).addPlayer(player);
    }

    /**
     * callback um zu schauen ob der spieler die permission hat
     */
    public boolean playerIsPermissible(Player player,String prefixName){
        // The permission node is "prefixAPI." plus the name, e.g. "prefixAPI.Admin". The priority
        // plays no part in it.
        return player.hasPermission("prefixAPI."+prefixName);
    }

    /**
     * fügt den spieler nur mit der permission prefixAPI.prefixName dem team hinzu
     */
    public void addPermissiblePlayerToTeam(Player player,String prefixName,int priority){
        // The team must exist and the player must hold the permission. If either is missing,
        // nothing happens.
        final Team t = getTeam(prefixName,priority);
        if (t != null && playerIsPermissible(player,prefixName)){
            t.addPlayer(player);
        }
    }

    /**
     * Remove {@link Player} from Team priority + prefixName
     * @param prefixName der name des prefix team
     * @param priority die priorität das teams
     * @param player für diesen spieler den prefix entfernen
     */
    public void removePlayerFromTeam(String prefixName,int priority, Player player){
        // If the team is missing, this is ignored and does not throw.
        if (scoreboard.getTeam(priority + prefixName) != null)
            scoreboard.getTeam(priority + prefixName).removePlayer(player);
    }

    /**
     * Diese Methode gibt ein <b>Team mit allem inhalt</b> wieder
     * @param prefixName um ein bestimmtes Team zu bekommen
     * @param priority um ein bestimmtes Team zu bekommen
     * @return das Team auf dem Scoreboard oder null, falls es nicht existiert
     */
    public Team getTeam(String prefixName,int priority){
        // The lookup must use the same priority and name that were passed to createPrefix.
        if (scoreboard.getTeam(priority + prefixName) != null)
           return scoreboard.getTeam(priority + prefixName);
        return null;
    }


}
