/*
 * A YamlConfiguration bound to one file. When that file is missing, load creates the parent
 * folders and copies in the template resource set earlier by setTemplateName, then parses the
 * file. Read, copy and parse failures are logged, never thrown.
 */
package com.jalrerex.arcadiaenchants.core.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class LokiConfig extends YamlConfiguration {

    private final File file;
    /**
     * With no template, a missing file fails to load and the failure is only logged.
     */
    private String templateName;
    private Class<?> ownerClass;

    public LokiConfig(File file) {
        this.file = file;
    }

    public void setTemplateName(String resource, Class<?> ownerClass) {
        this.templateName = resource;
        this.ownerClass = ownerClass;
    }

    public File getFile() {
        return file;
    }

    // Copies the template in when the file is missing, then loads the file
    public void load() {
        try {
            if (!file.exists() && templateName != null) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                // Resolved by Class.getResourceAsStream, so a name without a leading slash is
                // looked up in ownerClass's package.
                try (InputStream in = ownerClass.getResourceAsStream(templateName)) {
                    if (in == null) {
                        throw new IOException("template " + templateName + " not found");
                    }
                    Files.copy(in, file.toPath());
                }
            }
            load(file);
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().severe("Unable to load " + file.getName() + ": " + ex.getMessage());
        }
    }
}
