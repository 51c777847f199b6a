package com.jalrerex.arcadiaenchants;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each constant pairs a config path with a default text. '&' colour codes are translated when the
 * text is read.
 */
public enum Msg {
    // Error messages
    ER_ERROR("error-error", "&4Error&f: <var>"),
    ER_USAGE("error-incorrect_usage", "&4Error&f: Invalid parameters: &7<var>"),
    ER_PERMS("error-no_permissions", "&4Error&f: You lack the required permissions for this command"),
    ER_CONSOLE("error-must_be_console", "Error: You cannot perform this command from console"),
    ER_PLAYER("error-player_not_found", "&4Error&f: Player not found"),

    // Main plugin
    SUCCESS("success_colour", "&a"),
    FAILURE("failure_colour", "&c"),
    SELECT_ITEM_TO_ENCHANT("select_item_to_enchant", "&cPlease click an item in your inventory to enchant with <var> - or do /cancel to cancel"),
    ENCHANTED_BOOK_RECEIVED("enchanted_book_received", "&aYou've received an enchanted book for <var>!"),
    ITEM_ENCHANTED("item_enchanted", "&aYou have successfully enchanted your item with <var>!"),
    ITEM_ALREADY_ENCHANTED("item_already_enchanted", "&cThis item already has this enchantment at an equal or higher level!"),
    ITEM_NOT_APPLICABLE("item_not_applicable", "&cThis item is not applicable for the enchantment!"),
    ENCHANT_CANCELLED("enchant_cancelled", "&7Your enchanted book has been returned to you"),
    CANNOT_AFFORD("cannot_afford", "&4You don't have enough Experience Levels for this tier!"),

    // Cooldown system
    COOLDOWN_IN_EFFECT("cooldown_in_effect", "&4You must wait <var> to use this enchantment again!"),

    // Enchant-specific messages
    ENCHANT_RAPID_FIRE_ACTIVATED("enchant-rapid_fire_activated", "&6Rapid Fire activated, strike an opponent to deal 2 blows!"),
    ENCHANT_ZEUS_PRIDE_ACTIVATED("enchant-zeus_pride_actvated", "&6Zeus's Pride activated, hit an opponent to strike lightning damage!"),
    ENCHANT_PIERCING_ACTIVATED("enchant-piercing_activated", "&6Piercing activated, shoot an enemy to deal extra damage that ignores armour!"),
    ENCHANT_OVERWATCH_ACTIVATED("enchant-overwatch_activated", "&6Overwatch activated, shoot a teammate to give them some health!!");

    /**
     * Static and shared by every constant. It must be set through setFile before any message is
     * read, or toString throws a NullPointerException.
     */
    protected static YamlConfiguration LANG; // Represents the config file.
    private String path; // The path in the config file.
    private String def; // The default message for the string.
    private static final Pattern varPattern = Pattern.compile("(?i)<var>");

    Msg(String path, String def) {
        this.path = path;
        this.def = def;
    }

    @Override
    public String toString() {
        // Falls back to the built-in default when the path is missing from the language file.
        return ChatColor.translateAlternateColorCodes('&', LANG.getString(this.path, this.def));
    }

    /**
     * Get the colour-translated message.
     *
     * @return the message
     */
    public String s() {
        return toString();
    }

    /**
     * Gets the message with each <var> placeholder replaced, in order, by the given variables.
     *
     * @param variables Variables to replace
     */
    public String withVars(String... variables) {
        String input = toString();
        // Stops when the variables run out or no placeholder is left. Extra variables are ignored
        // and unfilled placeholders stay as they are. Matching ignores case, so "a <var> b <VAR>"
        // with ("x") gives "a x b <VAR>".
        for (int k = 0; (k < variables.length) && varPattern.matcher(input).find(); k++) {
            // quoteReplacement makes '$' and '\' in a variable literal instead of group
            // references.
            input = input.replaceFirst(varPattern.pattern(), Matcher.quoteReplacement(variables[k]));
        }
        return input;
    }

    /**
     * Gets the message with the keys of the map replaced by their values. Keys are treated as regular
     * expressions if useRegex is true, otherwise as literal text.
     *
     * @param replacementMap Map containing the parameter to be replaced by the value in the text
     */
    public String replace(Map<String, String> replacementMap, boolean useRegex) {
        String input = toString();
        // Replacements run in the map's iteration order, so a value that contains a later key gets
        // replaced again.
        for (Map.Entry<String, String> entry : replacementMap.entrySet()) {
            Pattern pat;
            if (useRegex) {
                pat = Pattern.compile(entry.getKey());
            } else {
                pat = Pattern.compile(Pattern.quote(entry.getKey()));
            }

            // Only the keys can be regex. Values are always inserted literally.
            input = pat.matcher(input).replaceAll(Matcher.quoteReplacement(entry.getValue()));
        }
        return input;
    }

    /**
     * Sets the static file, so calling this on any constant changes the text of all of them.
     */
    public void setFile(YamlConfiguration config) {
        LANG = config;
    }

    public String getDefault() {
        return this.def;
    }

    public String getPath() {
        return this.path;
    }

    public Msg[] getValues() {
        return Msg.values();
    }
}
