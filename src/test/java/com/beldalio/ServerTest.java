package com.beldalio;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import com.beldalio.API.data.GameData;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import paperstub.StubServer;

/** A fresh stand-in server a test, played line by line as its start plays standard input. */
public abstract class ServerTest {
    @TempDir
    protected File dir;
    protected StubServer server;

    /** A plugin that uses the GameAPI: setGameData, then enableAPI. */
    public static class ApiPlugin extends JavaPlugin {
        public final GameAPI api = new GameAPI();

        @Override
        public void onEnable() {
            api.setGameData(new GameData(api));
            api.enableAPI(this);
        }
    }

    /** A plugin that registers nothing of its own. */
    public static class BarePlugin extends JavaPlugin {
    }

    @BeforeEach
    protected void start() {
        start(dir);
    }

    protected void start(File folder) {
        server = new StubServer(folder, new PrintStream(OutputStream.nullOutputStream()));
    }

    /** Enables the plugin of the plugin.yml on the class path, MLGRush, then plays the lines. */
    protected JavaPlugin enable(String... lines) throws Exception {
        JavaPlugin plugin = server.enable(getClass().getClassLoader());
        play(lines);
        return plugin;
    }

    protected <T extends JavaPlugin> T enable(String name, Class<T> main, String... lines) throws Exception {
        T plugin = main.cast(server.enable(Map.of("name", name, "main", main.getName(), "commands", Map.of("navigator", "")), getClass().getClassLoader()));
        play(lines);
        return plugin;
    }

    protected void play(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    protected List<String> lines(String part) {
        return server.log.stream().filter(line -> line.contains(part)).toList();
    }
}
