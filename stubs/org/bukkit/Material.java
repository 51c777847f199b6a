// Stand-in (stubs/) for the Bukkit 1.8.8 API: the materials that the plugin, its tests and its config name.
package org.bukkit;

public enum Material {
    AIR, STONE, OBSIDIAN, STAINED_CLAY, SKULL_ITEM, ENCHANTED_BOOK(1), BOW(1),
    COAL_ORE, DIAMOND_ORE, EMERALD_ORE, GLOWING_REDSTONE_ORE, GOLD_ORE, IRON_ORE, LAPIS_ORE, QUARTZ_ORE, REDSTONE_ORE,
    LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1),
    CHAINMAIL_HELMET(1), CHAINMAIL_CHESTPLATE(1), CHAINMAIL_LEGGINGS(1), CHAINMAIL_BOOTS(1),
    IRON_HELMET(1), IRON_CHESTPLATE(1), IRON_LEGGINGS(1), IRON_BOOTS(1),
    GOLD_HELMET(1), GOLD_CHESTPLATE(1), GOLD_LEGGINGS(1), GOLD_BOOTS(1),
    DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1),
    WOOD_SWORD(1), WOOD_PICKAXE(1), WOOD_SPADE(1), WOOD_AXE(1), WOOD_HOE(1),
    STONE_SWORD(1), STONE_PICKAXE(1), STONE_SPADE(1), STONE_AXE(1), STONE_HOE(1),
    IRON_SWORD(1), IRON_PICKAXE(1), IRON_SPADE(1), IRON_AXE(1), IRON_HOE(1),
    GOLD_SWORD(1), GOLD_PICKAXE(1), GOLD_SPADE(1), GOLD_AXE(1), GOLD_HOE(1),
    DIAMOND_SWORD(1), DIAMOND_PICKAXE(1), DIAMOND_SPADE(1), DIAMOND_AXE(1), DIAMOND_HOE(1);

    private final int maxStackSize;

    Material() {
        this(64);
    }

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /**
     * Unlike Bukkit, numeric ids give null here, and a hyphen becomes an underscore instead of
     * being dropped.
     */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replaceAll("[ -]+", "_"));
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
