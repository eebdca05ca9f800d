/*
 * Applies the MLGRush block rules once both players are set: only sandstone may be broken, and
 * every other break is cancelled. Breaking the opponent's bed adds a point to the shared Scores
 * counters. It then refills both inventories, sends the players back to spawn points from the
 * plugin config and announces the point. After any cancelled break, a score of ten stops the
 * ingame state.
 */
package com.beldalio.MLGRush.MLGRush.listener;

import com.beldalio.API.builder.SpigotInventory;
import com.beldalio.API.builder.SpigotItem;
import com.beldalio.MLGRush.MLGRush.GameState.IngameState;
import com.beldalio.MLGRush.MLGRush.MLGRush;
import com.beldalio.MLGRush.MLGRush.data.Scores;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    private final Scores scores;
    private final IngameState ingameState;
    private final MLGRush plugin;

    public BlockBreakListener(MLGRush plugin, Scores scores, IngameState ingameState) {
        this.plugin = plugin;
        this.scores = scores;
        this.ingameState = ingameState;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player1 = ingameState.getPlayer1();
        Player player2 = ingameState.getPlayer2();

        // Until both players are set the handler returns early, so nothing is cancelled and any
        // block may be broken.
        if(player1 == null || player2 == null) {
            return;
        }

        if (event.getBlock().getType() != Material.SANDSTONE) {
            // Cancelling keeps the block in place, so a broken bed stays standing for the next
            // round.
            event.setCancelled(true);
            //Checks if Blue/Red bed destroyed and end round
            if(event.getBlock().getType() == Material.BLUE_BED){
                // Only player1 scores on the blue bed and only player2 on the red bed; a player
                // breaking their own bed still has the break cancelled but gains nothing.
                if(event.getPlayer().equals(player1)) {
                    scores.getScoreRed().incrementAndGet();
                    handleRoundWin("Rot +1", true, player1, player2);
                }
            } else if(event.getBlock().getType() == Material.RED_BED){
                if(event.getPlayer().equals(player2)) {
                    scores.getScoreBlue().incrementAndGet();
                    handleRoundWin("Blau +1", false, player1, player2);
                }
            }
            // Runs after every cancelled break, not only after a point.
            checkWinCondition();
        }
    }

    private void handleRoundWin(String message, boolean redScored,Player player1, Player player2) {
        //Reset inventory of players
        resetInventory(player1);
        resetInventory(player2);

        //Teleport players
        Location redSpawn = getLocation("spawn.red");
        Location blueSpawn = getLocation("spawn.blue");
        // player1 plays the red side and player2 the blue side, matching which counter each one
        // raises above.
        player1.teleport(redSpawn);
        player2.teleport(blueSpawn);


        //Send round message
        Bukkit.getOnlinePlayers().forEach(player -> player.sendMessage(message));

    }

    private void resetInventory(Player player) {
        // Clearing first keeps items from the last round from piling up before the fixed kit is
        // handed out.
        SpigotInventory inv = new SpigotInventory(player,plugin);
        inv.clear();
        inv.addItem(new SpigotItem(Material.SANDSTONE,64).build());
        inv.addItem(new SpigotItem(Material.STICK,1).addUnsafeEnchantment(Enchantment.KNOCKBACK,1).build());
        inv.addItem(new SpigotItem(Material.WOODEN_PICKAXE,1).addEnchant(Enchantment.EFFICIENCY,5).setUnbreakable(true).build());
    }
    private void checkWinCondition(){
        // Reaching ten wins: red going from 9 to 10 on a bed break stops the ingame state and
        // shows the title to everyone online; red is checked first.
        if(scores.getScoreRed().get()>=10){
            ingameState.Stop();
            Bukkit.getOnlinePlayers().forEach(player -> player.sendTitle("Rot hat gewonnen","Server startet nun neu"));

        }else if(scores.getScoreBlue().get()>=10){
            ingameState.Stop();
            Bukkit.getOnlinePlayers().forEach(player -> player.sendTitle("Blau hat gewonnen","Server startet nun neu"));
        }
    }
    /**
     * Reads keys under the path, such as spawn.red.world and spawn.red.x; an absent number reads
     * as 0.
     */
    private Location getLocation(String path) {
        FileConfiguration config = plugin.getConfig();
        String worldName = config.getString(path + ".world");
        double x = config.getDouble(path + ".x");
        double y = config.getDouble(path + ".y");
        double z = config.getDouble(path + ".z");
        float yaw = (float) config.getDouble(path + ".yaw");
        float pitch = (float) config.getDouble(path + ".pitch");

        World world = Bukkit.getWorld(worldName);
        // Fails with an exception when the named world is not loaded, rather than building a
        // location without a world.
        if (world == null) {
            throw new IllegalArgumentException("World '" + worldName + "' not found in config!");
        }

        return new Location(world, x, y, z, yaw, pitch);
    }
}
