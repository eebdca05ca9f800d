/*
 * Handles a command that gives the sending player a compass in slot 4 of a SpigotInventory, whose
 * click opens a six-row server chooser built with SpigotUI. The chooser's grass block at slot 10
 * asks the BungeeCord proxy to move the player to the server build-1, but only for players with
 * the group.Content permission.
 */
package com.beldalio.API.commands;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.beldalio.API.builder.SpigotInventory;
import com.beldalio.API.builder.SpigotItem;
import com.beldalio.API.builder.SpigotUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class Navigator implements CommandExecutor {

    /**
     * Passed to each SpigotUI for listener registration and used as the plugin-message source.
     */
    JavaPlugin javaPlugin;

    public Navigator(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        // The sender must be an online player. Any other sender, such as the console, gets the
        // usage message.
        Player player = Bukkit.getPlayer(commandSender.getName());
        if (player == null) {
            return false;
        }
        SpigotInventory playerInventory = new SpigotInventory(player, javaPlugin);

         playerInventory
                 .setSlot(
                         new SpigotItem(Material.COMPASS)
                                 .setName("Navigator")
                                 .build(), 4, click -> openServerCreatorMenu(click.getPlayer()));


        player.sendMessage("give ITem");

        return true;
    }

    /**
     * Writes the Connect subchannel and target server name in BungeeCord's plugin-message format;
     * players without the permission get no message and stay where they are.
     */
    public void sendPlayer(Player player) {
        if(player.hasPermission("group.Content")){
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("build-1");
            player.sendPluginMessage(javaPlugin, "BungeeCord", out.toByteArray());
        }
    }

    public void openServerCreatorMenu(Player player) {

        int rows = 6;
        // Every call builds a new SpigotUI; it stops listening once it is closed.
        SpigotUI gui = new SpigotUI(player, rows, "Server Auswählen", javaPlugin);
        // The menu is opened before slot 10 is filled; the item still shows because setSlot writes
        // into the same inventory object the player is viewing.
        gui.openInventory(player);

        // Index 10 is row 2, column 2 (9 + 1).
        gui.setSlot(new SpigotItem(Material.GRASS_BLOCK)
                .setName("Bauserver")
                .build(), 10, click -> sendPlayer(player));
    }
}
