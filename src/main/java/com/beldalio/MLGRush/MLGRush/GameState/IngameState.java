/*
 * Runs the match phase for two players. Start zeroes both team scores, gives every online player
 * the same kit in survival mode, and sends the first two players met to the red and blue spawns
 * read from the plugin config. Those two are kept as player1 and player2 and exposed through
 * getters, while any further players get the kit but no spawn. Stop shuts the whole server down.
 */
package com.beldalio.MLGRush.MLGRush.GameState;

import com.beldalio.API.builder.SpigotInventory;
import com.beldalio.API.builder.SpigotItem;
import com.beldalio.API.gameState.IGameState;
import com.beldalio.MLGRush.MLGRush.MLGRush;
import com.beldalio.MLGRush.MLGRush.data.Scores;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class IngameState implements IGameState {
    private final Scores scores;
    private final MLGRush plugin;
    @Getter
    private Player player1;
    @Getter
    private Player player2;

    public IngameState(MLGRush plugin,Scores scores) {
        this.plugin = plugin;
        this.scores = scores;
    }

    @Override
    public void Start() {
        // Both spawns are resolved before anything changes, so a missing world throws before
        // scores are reset or any player is touched.
        Location redSpawn = this.getLocation("spawn.red");
        Location blueSpawn = this.getLocation("spawn.blue");

        scores.getScoreBlue().set(0);
        scores.getScoreRed().set(0);

        // index counts loop passes: pass 0 makes player1 on red and pass 1 makes player2 on blue,
        // in the order the server's player collection yields them.
        int index = 0;
        for (Player player : Bukkit.getOnlinePlayers()) {
            preparePlayer(player);

            if (index == 0) {
                player1 = player;
                player.teleport(redSpawn);
                // Setting the respawn location sends this player back to the team spawn after a
                // death, not to the world spawn.
                player.setRespawnLocation(redSpawn);
            } else if (index == 1) {
                player2 = player;
                player.teleport(blueSpawn);
                player.setRespawnLocation(blueSpawn);
            }

            index++;
        }
    }


    @Override
    public void Stop() {
        Bukkit.shutdown();
    }
    private void preparePlayer(Player player) {
        SpigotInventory inventory = new SpigotInventory(player,plugin);
        inventory.clear();

        inventory.addItem(new SpigotItem(Material.SANDSTONE,  64).build());
        inventory.addItem(new SpigotItem(Material.STICK, 1).addUnsafeEnchantment(Enchantment.KNOCKBACK, 1).build());
        inventory.addItem(new SpigotItem(Material.WOODEN_PICKAXE,1).addEnchant(Enchantment.EFFICIENCY, 5).setUnbreakable(true).build());

        player.setGameMode(GameMode.SURVIVAL);
    }

    /**
     * Builds a location from the world, x, y, z, yaw and pitch subkeys under path, for example
     * spawn.red.world and spawn.red.x; a missing number reads as 0.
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

        // A world name that is absent or not loaded gives null here, so the match cannot start
        // without its configured world.
        if (world == null) {
            throw new IllegalArgumentException("World '" + worldName + "' not found in config!");
        }

        return new Location(world, x, y, z, yaw, pitch);
    }
}
