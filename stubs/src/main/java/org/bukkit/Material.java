// Stand-in for the Minecraft server's API: the block and item types the plugin uses, with their 1.8 ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), WOOD(5), SAND(12), GLASS(20), SANDSTONE(24), WOOL(35), IRON_BLOCK(42),
    TNT(46), OBSIDIAN(49), SIGN_POST(63), WALL_SIGN(68), ENDER_STONE(121), DRAGON_EGG(122), ENDER_CHEST(130),
    IRON_PICKAXE(257), APPLE(260), BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266),
    IRON_SWORD(267), WOOD_SWORD(268), WOOD_PICKAXE(270), STONE_SWORD(272), STONE_PICKAXE(274), DIAMOND_SWORD(276),
    DIAMOND_PICKAXE(278), BREAD(297), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300),
    LEATHER_BOOTS(301), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_CHESTPLATE(311), GOLDEN_APPLE(322), SLIME_BALL(341), WATCH(347), COOKED_BEEF(364), ENDER_PEARL(368),
    POTION(373), EYE_OF_ENDER(381), EXP_BOTTLE(384), NETHER_STAR(399), FIREWORK(401);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * Any case or a numeric id works here, while Bukkit's getMaterial(String) needs the exact
     * constant name.
     */
    public static Material getMaterial(String name) {
        return matchMaterial(name);
    }

    /** By name (any case) or by id written as a number; null if unknown. */
    public static Material matchMaterial(String name) {
        // Spaces are not turned into underscores, so "iron ingot" gives null, unlike Bukkit.
        String n = name.trim().toUpperCase();
        if (n.matches("\\d+")) {
            return getMaterial(Integer.parseInt(n));
        }
        for (Material m : values()) {
            if (m.name().equals(n)) {
                return m;
            }
        }
        return null;
    }
}
