// Stand-in (stubs/) for the Bukkit 1.8.8 API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
    private final String name, description, usage;

    public Command(String name, String description, String usage) {
        this.name = name;
        this.description = description;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUsage() {
        return usage;
    }
}
