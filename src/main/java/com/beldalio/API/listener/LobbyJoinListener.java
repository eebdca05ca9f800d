/*
 * On each player join, empties the player's inventory and puts a compass in the hotbar whose click
 * opens a six-row server menu. Clicking the grass block in that menu asks the BungeeCord proxy to
 * move the player, but only if the player has the group.Content permission. The plugin given to
 * the constructor builds the inventory helpers and sends the plugin message.
 */
package com.beldalio.API.listener;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.beldalio.API.builder.SpigotInventory;
import com.beldalio.API.builder.SpigotItem;
import com.beldalio.API.builder.SpigotUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LobbyJoinListener implements Listener {

    JavaPlugin javaPlugin;
    public LobbyJoinListener(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Clearing first removes whatever the player carried before the compass is set.
        event.getPlayer().getInventory().clear();
        SpigotInventory playerInventory = new SpigotInventory(player, javaPlugin);
        // Slot 4 is the middle of the nine hotbar slots (0 to 8). Clicking the compass opens the
        // server menu for the player who clicked.
        playerInventory.setSlot(new SpigotItem(Material.COMPASS).setName(ChatColor.BLUE.toString() + ChatColor.BOLD + "Navigator " + ChatColor.RESET + ChatColor.GRAY + "(Click)").build(), 4, click ->
                openServerCreatorMenu(click.getPlayer())
        );
        player.sendMessage("give ITem");
    }

    public void sendPlayer(Player player){
        // Players without this permission get no feedback and stay on the current server.
        if(player.hasPermission("group.Content")){
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            // BungeeCord reads Connect followed by a server name as a request to move this player
            // to that server.
            out.writeUTF("Connect");
            out.writeUTF("build-1");
            player.sendPluginMessage(javaPlugin,"BungeeCord",out.toByteArray());
        }
    }

    public void openServerCreatorMenu(Player player){
        int rows = 6;
        SpigotUI gui = new SpigotUI(player, rows, "Server Auswählen", javaPlugin);
        gui.openInventory(player);
        // Slot 10 is the second slot of the second row, with nine slots per row.
        gui.setSlot(new SpigotItem(Material.GRASS_BLOCK).setName("Bauserver").build(), 10, inventoryClickEvent -> {
            sendPlayer(player);

        });

    }

}
