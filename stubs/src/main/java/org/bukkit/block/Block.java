// Stand-in for the Minecraft server's API: one block of a world (a sign block keeps its 4 lines).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    String[] lines;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static boolean isSign(Material m) {
        return m == Material.WALL_SIGN || m == Material.SIGN_POST;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material m) {
        if (m != type) {
            lines = isSign(m) ? new String[] {"", "", "", ""} : null;
            type = m;
        }
    }

    /**
     * Returns true every time, while Bukkit returns whether the block changed.
     */
    public boolean setTypeId(int id) {
        setType(Material.getMaterial(id));
        return true;
    }

    public BlockState getState() {
        return isSign(type) ? new Sign(this) : new BlockState(this);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
