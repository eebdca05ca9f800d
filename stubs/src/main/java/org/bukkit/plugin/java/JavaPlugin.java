// Stand-in for the Paper server API (stubs/), written from its callers in MLGRush; not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import paperstub.StubServer;

/** Made by the server alone, from the plugin.yml it is loading. */
public abstract class JavaPlugin implements Plugin {
    private final String name;
    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        Map<String, Object> description = StubServer.loading;
        if (description == null) {
            throw new IllegalStateException("A plugin is made by the server that loads it");
        }
        name = (String) description.get("name");
        dataFolder = new File(StubServer.current.folder, "plugins/" + name);
        if (description.get("commands") instanceof Map) {
            ((Map<?, ?>) description.get("commands")).keySet().forEach(c -> commands.put(c.toString(), new PluginCommand(c.toString(), this)));
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public final String getName() {
        return name;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command the plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Copies the jar's config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!file.exists() && in != null) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not save config.yml of " + name, e);
        }
    }

    /** The data folder's config.yml, read once; the jar's when the folder has none. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : getClass().getClassLoader().getResourceAsStream("config.yml");
                 Reader reader = in == null ? Reader.nullReader() : new InputStreamReader(in, StandardCharsets.UTF_8)) {
                config = YamlConfiguration.loadConfiguration(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Could not read config.yml of " + name, e);
            }
        }
        return config;
    }
}
