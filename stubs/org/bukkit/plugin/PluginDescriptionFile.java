// Stand-in (stubs/) for the Bukkit 1.8.8 API: what plugin.yml says of a plugin.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginDescriptionFile {
    private final String name, main, version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Map<?, ?> yaml) {
        // A missing key becomes the text "null" here, while Bukkit rejects the file with an
        // InvalidDescriptionException.
        name = String.valueOf(yaml.get("name"));
        main = String.valueOf(yaml.get("main"));
        version = String.valueOf(yaml.get("version"));
        if (yaml.get("commands") != null) {
            commands.putAll((Map<String, Map<String, Object>>) yaml.get("commands"));
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
