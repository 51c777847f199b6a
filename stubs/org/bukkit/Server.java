// Stand-in (stubs/) for a Bukkit 1.8.8 server: loads the plugin named by plugin.yml on the classpath into
// plugins/<name>/, lets players join, chat and quit, dispatches commands and runs scheduled tasks when ticked.
// Its main is the example: a console session read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World();
    private final Map<String, Player> knownPlayers = new HashMap<>();
    private final List<Player> onlinePlayers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private Map<?, ?> permissions;
    private JavaPlugin plugin;
    private long currentTick;

    public Server() {
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(System.out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Bukkit.setServer(this);
    }

    /** Loads the plugin that plugin.yml names, with its data folder plugins/<name>/, and enables it. */
    public JavaPlugin start() throws Exception {
        Map<?, ?> yaml;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            yaml = (Map<?, ?>) new Yaml().load(in);
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yaml);
        permissions = (Map<?, ?>) yaml.get("permissions");
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File("plugins", description.getName()));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** A player joins; one who was here before comes back with the same inventory and id. */
    public Player join(String name) {
        Player player = knownPlayers.get(name.toLowerCase());
        if (player == null) {
            player = new Player(name, new Location(world, 0, 64, 0));
            knownPlayers.put(name.toLowerCase(), player);
        }
        onlinePlayers.add(player);
        world.getEntities().add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        onlinePlayers.remove(player);
        world.getEntities().remove(player);
    }

    public Player getPlayer(UUID id) {
        for (Player player : onlinePlayers) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayerExact(String name) {
        for (Player player : onlinePlayers) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Whether a permission that was not given explicitly is held, from its default in plugin.yml (op when undeclared). */
    public boolean permits(String node, boolean op) {
        Object declared = permissions == null ? null : permissions.get(node);
        Object value = declared instanceof Map ? ((Map<?, ?>) declared).get("default") : "op";
        switch (String.valueOf(value).toLowerCase()) {
            case "true":
                return true;
            case "false":
                return false;
            case "not op":
                return !op;
            default:
                return op;
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase();
        Map<String, Object> declared = plugin == null ? null : plugin.getDescription().getCommands().get(label);
        if (declared == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        Command command = new Command(label, (String) declared.get("description"), (String) declared.get("usage"));
        if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(parts, 1, parts.length))) {
            sender.sendMessage(command.getUsage());
        }
        return true;
    }

    public BukkitTask schedule(Runnable runnable, long delayTicks) {
        Task task = new Task(runnable, currentTick + delayTicks);
        tasks.add(task);
        return task;
    }

    /** Advances the server by the given number of ticks (20 a second), running the tasks that fall due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.dueTick <= currentTick) {
                    tasks.remove(task);
                    task.runnable.run();
                }
            }
        }
    }

    private static class Task implements BukkitTask {
        private final Runnable runnable;
        private final long dueTick;

        Task(Runnable runnable, long dueTick) {
            this.runnable = runnable;
            this.dueTick = dueTick;
        }
    }

    /**
     * The example: enables the plugin, then reads standard input. A line is a console command;
     * "NAME: text" makes player NAME (joining as an operator on first mention) chat the text;
     * "stop" or the end of input disables the plugin and exits.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        Pattern chat = Pattern.compile("(\\w+): (.*)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            Matcher matcher = chat.matcher(line.trim());
            if (matcher.matches()) {
                Player player = server.getPlayerExact(matcher.group(1));
                if (player == null) {
                    player = server.join(matcher.group(1));
                    player.setOp(true);
                }
                player.chat(matcher.group(2));
            } else if (!line.trim().isEmpty()) {
                server.dispatchCommand(server.getConsoleSender(), line.trim());
            }
        }
        server.stop();
    }
}
