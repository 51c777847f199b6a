// Stand-in (stubs/) for the Bukkit 1.8.8 API: a configuration read from and saved to a YAML file with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends ConfigurationSection {

    public void load(File file) throws IOException, InvalidConfigurationException {
        Object input;
        try {
            input = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (YAMLException ex) {
            throw new InvalidConfigurationException(ex);
        }
        if (input != null && !(input instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        clear();
        if (input != null) {
            read(this, (Map<?, ?>) input);
        }
    }

    private static void read(ConfigurationSection section, Map<?, ?> input) {
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            if (entry.getValue() instanceof Map) {
                ConfigurationSection child = new ConfigurationSection();
                read(child, (Map<?, ?>) entry.getValue());
                section.set(String.valueOf(entry.getKey()), child);
            } else {
                section.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // The parent folders are not created here, so a missing folder makes the write fail,
        // whereas Bukkit's save creates them first.
        Files.write(file.toPath(), new Yaml(options).dump(write(this)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> write(ConfigurationSection section) {
        Map<String, Object> output = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            output.put(key, value instanceof ConfigurationSection ? write((ConfigurationSection) value) : value);
        }
        return output;
    }
}
