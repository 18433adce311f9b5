// Stand-in for the Minecraft server's API: kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, INCREASE_DAMAGE, REGENERATION, INVISIBILITY
}
