// Stand-in for the Minecraft server's API: enchantments.
package org.bukkit.enchantments;

/**
 * An enum here, while the server API's Enchantment is a class.
 */
public enum Enchantment {
    DAMAGE_ALL, ARROW_DAMAGE, ARROW_INFINITE, PROTECTION_ENVIRONMENTAL, DIG_SPEED, KNOCKBACK, FIRE_ASPECT, DURABILITY;

    public String getName() {
        return name();
    }

    public static Enchantment getByName(String name) {
        for (Enchantment e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
