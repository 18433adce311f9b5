// Stand-in for the Minecraft server's API: kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, VILLAGER, FIREWORK, DROPPED_ITEM
}
