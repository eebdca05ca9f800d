// Stand-in for the Paper server (stubs/): the server side of the stand-in API; not the real server.
package paperstub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * One in-memory server: worlds, online players, the main scoreboard, the plugin manager and the
 * messenger. Run in a folder, it enables each jar in plugins/ and then plays one action a line
 * from standard input.
 */
public class StubServer implements PluginManager, ScoreboardManager, Messenger {
    public static StubServer current;
    /** The plugin.yml of the plugin being made, read by the JavaPlugin constructor. */
    public static Map<String, Object> loading;

    public final File folder;
    public final Map<String, World> worlds = new LinkedHashMap<>();
    /** Online players by lower-case name, in the order they joined. */
    public final Map<String, StubPlayer> players = new LinkedHashMap<>();
    public final List<String> log = new ArrayList<>();
    public boolean running = true;
    private final PrintStream out;
    private final Scoreboard mainScoreboard = new StubScoreboard();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    public final List<Handler> handlers = new ArrayList<>();
    private final Set<String> outgoingChannels = new HashSet<>();

    public record Handler(Plugin plugin, Listener listener, Method method) {
    }

    public record StubWorld(String name, World.Environment environment) implements World {
        public String getName() {
            return name;
        }
    }

    public StubServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        current = this;
        new WorldCreator("world").createWorld();
    }

    public void print(String line) {
        log.add(line);
        out.println(line);
    }

    /** Makes the plugin its plugin.yml names, then enables it. */
    public JavaPlugin enable(ClassLoader loader) throws Exception {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            return enable(new Yaml().load(Objects.requireNonNull(in, "plugin.yml is missing")), loader);
        }
    }

    public JavaPlugin enable(Map<String, Object> description, ClassLoader loader) throws Exception {
        JavaPlugin plugin;
        loading = description;
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        } finally {
            loading = null;
        }
        plugins.add(plugin);
        print("enabling " + plugin.getName());
        plugin.onEnable();
        return plugin;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are found here; Bukkit also registers
        // handler methods declared non-public on the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                // A handler whose single parameter is not an Event is skipped silently here, while
                // Bukkit logs an error for the invalid signature.
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    public void unregister(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    /** Hands the event to every handler of its type, in registration order, cancelled or not. */
    public void callEvent(Event event) {
        // Handlers run in registration order and each one sees cancelled events, unlike Bukkit,
        // which orders them by EventPriority and skips ignoreCancelled handlers once the event is
        // cancelled.
        for (Handler handler : List.copyOf(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    print("Could not pass " + event.getEventName() + " to " + handler.plugin.getName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    public Scoreboard getNewScoreboard() {
        return new StubScoreboard();
    }

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        // Any channel name is accepted here; Bukkit checks the name and throws for invalid or
        // reserved channels.
        outgoingChannels.add(plugin.getName() + " " + channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoingChannels.contains(plugin.getName() + " " + channel);
    }

    public void shutdown() {
        if (running) {
            running = false;
            print("server shutting down");
        }
    }

    private StubPlayer player(String name) {
        StubPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player online named " + name);
        }
        return player;
    }

    /** Plays one line: join, use, click, close, break, cmd, look or stop. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> join(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)));
                case "use" -> {
                    StubPlayer player = player(words[1]);
                    player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                    callEvent(new PlayerInteractEvent(player, player.getInventory().getItemInMainHand()));
                }
                case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
                case "close" -> player(words[1]).closeInventory();
                case "break" -> breakBlock(player(words[1]), words[2]);
                case "cmd" -> command(player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
                case "look" -> print(player(words[1]).describe());
                case "stop" -> running = false;
                case "" -> { }
                default -> print("unknown action: " + line);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print("malformed line: " + line);
        } catch (IllegalArgumentException e) {
            print(e.getMessage());
        }
    }

    private void join(String name, Set<String> permissions) {
        if (players.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        StubPlayer player = new StubPlayer(this, name, permissions);
        players.put(name.toLowerCase(), player);
        print(name + " joins");
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        callEvent(event);
        if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
            players.values().forEach(p -> p.sendMessage(event.getJoinMessage()));
        }
    }

    /** A click on a slot of what the player has open, or of its own inventory. */
    private void click(StubPlayer player, int slot) {
        StubPlayer.View view = player.open != null ? player.open : new StubPlayer.View(player.getInventory());
        if (slot < 0 || slot >= view.top().getSize()) {
            throw new IllegalArgumentException(view.getTitle() + " has no slot " + slot);
        }
        InventoryClickEvent event = new InventoryClickEvent(view, view.top(), slot, player);
        callEvent(event);
        print("[" + player.getName() + "] click on slot " + slot + " of " + view.getTitle() + (event.isCancelled() ? ": cancelled" : ": allowed"));
    }

    private void breakBlock(StubPlayer player, String materialName) {
        Material material = Arrays.stream(Material.values()).filter(m -> m.name().equals(materialName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown material " + materialName));
        BlockBreakEvent event = new BlockBreakEvent(() -> material, player);
        callEvent(event);
        print("[" + player.getName() + "] break of " + material + (event.isCancelled() ? ": cancelled" : ": allowed"));
    }

    private void command(StubPlayer player, String label, String[] args) {
        PluginCommand command = plugins.stream().map(p -> p.getCommand(label)).filter(Objects::nonNull).findFirst().orElse(null);
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(player, label, args);
        } catch (RuntimeException e) {
            player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            print("Could not pass /" + label + " to " + command.getPlugin().getName() + ": " + e);
        }
    }

    /** Disables every plugin; the server has stopped. */
    public void disable() {
        running = false;
        plugins.forEach(JavaPlugin::onDisable);
        print("server stopped");
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars == null ? new File[0] : jars);
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StubServer.class.getClassLoader()));
            } catch (Exception e) {
                server.print("could not enable " + jar.getName() + ": " + e);
            }
        }
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.running && (line = in.readLine()) != null; ) {
            if (echo) {
                server.print("> " + line);
            }
            server.handle(line);
        }
        server.disable();
    }
}
