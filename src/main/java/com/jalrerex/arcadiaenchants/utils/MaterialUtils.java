/*
 * Groups item materials into fixed enum sets for armour pieces, tool kinds, hand-held items and
 * ores, all built once when the class loads. The four armour sets and five tool sets are listed
 * directly, while ARMOUR, EQUIPMENT and HAND_HELD are unions built in the static block, so they
 * rely on the sets they combine being assigned first.
 */
package com.jalrerex.arcadiaenchants.utils;

import java.util.EnumSet;

import org.bukkit.Material;

@SuppressWarnings("unused")
public class MaterialUtils {

    /**
     * Private so the class is used only through its static sets.
     */
    private MaterialUtils() {
    }

    public static final EnumSet<Material> HELMETS = EnumSet.of(
            Material.CHAINMAIL_HELMET,
            Material.DIAMOND_HELMET,
            Material.GOLD_HELMET,
            Material.IRON_HELMET,
            Material.LEATHER_HELMET
    );
    public static final EnumSet<Material> CHESTPLATES = EnumSet.of(
            Material.CHAINMAIL_CHESTPLATE,
            Material.DIAMOND_CHESTPLATE,
            Material.GOLD_CHESTPLATE,
            Material.IRON_CHESTPLATE,
            Material.LEATHER_CHESTPLATE
    );
    public static final EnumSet<Material> LEGGINGS = EnumSet.of(
            Material.CHAINMAIL_LEGGINGS,
            Material.DIAMOND_LEGGINGS,
            Material.GOLD_LEGGINGS,
            Material.IRON_LEGGINGS,
            Material.LEATHER_LEGGINGS
    );
    public static final EnumSet<Material> BOOTS = EnumSet.of(
            Material.CHAINMAIL_BOOTS,
            Material.DIAMOND_BOOTS,
            Material.GOLD_BOOTS,
            Material.IRON_BOOTS,
            Material.LEATHER_BOOTS
    );

    /**
     * Starts as a copy of the helmets so the static block can add the other armour sets; copyOf
     * works here because HELMETS is declared and filled above.
     */
    public static final EnumSet<Material> ARMOUR = EnumSet.copyOf(HELMETS);
    public static final EnumSet<Material> SWORDS;
    public static final EnumSet<Material> PICKAXES;
    public static final EnumSet<Material> SHOVELS;
    public static final EnumSet<Material> AXES;
    public static final EnumSet<Material> HOES;
    public static final EnumSet<Material> EQUIPMENT;
    public static final EnumSet<Material> HAND_HELD;

    public static final EnumSet<Material> ORES;


    static {

        // Static initializers run in textual order, so CHESTPLATES, LEGGINGS and BOOTS are already
        // filled here; ARMOUR ends with all twenty armour materials.
        ARMOUR.addAll(CHESTPLATES);
        ARMOUR.addAll(LEGGINGS);
        ARMOUR.addAll(BOOTS);

        SWORDS = EnumSet.of(
                Material.DIAMOND_SWORD,
                Material.GOLD_SWORD,
                Material.IRON_SWORD,
                Material.STONE_SWORD,
                Material.WOOD_SWORD
        );
        PICKAXES = EnumSet.of(
                Material.DIAMOND_PICKAXE,
                Material.GOLD_PICKAXE,
                Material.IRON_PICKAXE,
                Material.STONE_PICKAXE,
                Material.WOOD_PICKAXE
        );
        SHOVELS = EnumSet.of(
                Material.DIAMOND_SPADE,
                Material.GOLD_SPADE,
                Material.IRON_SPADE,
                Material.STONE_SPADE,
                Material.WOOD_SPADE
        );
        AXES = EnumSet.of(
                Material.DIAMOND_AXE,
                Material.GOLD_AXE,
                Material.IRON_AXE,
                Material.STONE_AXE,
                Material.WOOD_AXE
        );
        HOES = EnumSet.of(
                Material.DIAMOND_HOE,
                Material.GOLD_HOE,
                Material.IRON_HOE,
                Material.STONE_HOE,
                Material.WOOD_HOE
        );
        // EQUIPMENT holds the twenty pickaxe, shovel, axe and hoe materials but no swords.
        EQUIPMENT = EnumSet.copyOf(PICKAXES);
        EQUIPMENT.addAll(SHOVELS);
        EQUIPMENT.addAll(AXES);
        EQUIPMENT.addAll(HOES);
        // A copy rather than a shared set, so adding the swords and the bow leaves EQUIPMENT
        // unchanged; HAND_HELD ends with 26 materials.
        HAND_HELD = EnumSet.copyOf(EQUIPMENT);
        HAND_HELD.addAll(SWORDS);
        HAND_HELD.add(Material.BOW);

        // Both redstone ore materials are listed so either one matches.
        ORES = EnumSet.of(
                Material.COAL_ORE,
                Material.DIAMOND_ORE,
                Material.EMERALD_ORE,
                Material.GLOWING_REDSTONE_ORE,
                Material.GOLD_ORE,
                Material.IRON_ORE,
                Material.LAPIS_ORE,
                Material.QUARTZ_ORE,
                Material.REDSTONE_ORE
        );
    }
}
