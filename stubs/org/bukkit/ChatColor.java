// Stand-in (stubs/) for the Bukkit 1.8.8 API: the chat colour codes that the plugin uses.
package org.bukkit;

public enum ChatColor {
    /**
     * This stub has only these eight constants; Bukkit's ChatColor also has the other colours,
     * such as BLACK, and MAGIC, STRIKETHROUGH and UNDERLINE.
     */
    DARK_GREEN('2'), DARK_RED('4'), GRAY('7'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
    }
}
