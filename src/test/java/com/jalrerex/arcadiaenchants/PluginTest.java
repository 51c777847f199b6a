/*
 * Gives each test class a plugin started on a fresh Server with an empty data folder, a record of
 * what the server logs, and helpers to enchant items, edit data files and read the last chat line.
 * JUnit runs startServer before a subclass's own @BeforeEach methods, so those methods can join
 * players.
 */
package com.jalrerex.arcadiaenchants;

import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.jalrerex.arcadiaenchants.factory.EnchantmentFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Starts the plugin on a fresh stand-in server (an empty plugins/ folder) before each test and stops it after.
abstract class PluginTest {
    /**
     * Relative to the working directory; on start the plugin writes config.yml, lang.yml and
     * enchant_messages.yml here.
     */
    protected static final Path DATA = Paths.get("plugins", "ArcadiaEnchants");
    protected final List<String> log = new ArrayList<>();
    protected Server server;

    @BeforeEach
    void startServer() throws Exception {
        if (Files.exists(DATA)) {
            try (Stream<Path> files = Files.walk(DATA)) {
                // Reverse order deletes the deepest paths first, so each directory is already
                // empty when its turn comes.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        server = new Server();
        // The handler is added before start() so the enable line is caught; each test instance
        // gets its own empty log.
        server.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /** Writes a file of the data folder and reloads the plugin, as an admin editing it then typing /enchant reload. */
    protected void editAndReload(String file, String from, String to) throws IOException {
        Path path = DATA.resolve(file);
        // Every occurrence is replaced; if the text is not found, the file is written back
        // unchanged.
        Files.write(path, new String(Files.readAllBytes(path), "UTF-8").replace(from, to).getBytes("UTF-8"));
        server.dispatchCommand(server.getConsoleSender(), "enchant reload");
    }

    protected static ItemStack enchanted(Material material, LEnchantment enchantment, int level) {
        return EnchantmentFactory.enchantItem(new ItemStack(material), enchantment, level);
    }

    protected static String lastMessage(Player player) {
        List<String> messages = player.getMessages();
        // Returns null when the player has been sent nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
