// Stand-in for the Minecraft server's API: a world of blocks, players, dropped items and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
    /** Live lists, kept by the server. */
    public final List<Player> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private long time;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(players);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location loc) {
        return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        Entity e = type == EntityType.FIREWORK ? new Firework(loc) : new Entity(type, loc);
        entities.add(e);
        return e;
    }

    public Item dropItem(Location loc, ItemStack item) {
        Item i = new Item(loc, item.clone());
        entities.add(i);
        return i;
    }

    public Item dropItemNaturally(Location loc, ItemStack item) {
        // Drops at the exact spot, while Bukkit adds a small random offset.
        return dropItem(loc, item);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Location getSpawnLocation() {
        // Always (0, 64, 0) here, while Bukkit returns the world's set spawn point.
        return new Location(this, 0, 64, 0);
    }
}
