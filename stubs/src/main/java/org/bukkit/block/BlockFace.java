// Stand-in for the Minecraft server's API: the faces of a block.
package org.bukkit.block;

public enum BlockFace {
    NORTH, SOUTH, EAST, WEST, UP, DOWN
}
