package zaldelix;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Un generador: corre cada tick y suelta su item sobre su bloque cada time segundos. En el nivel 0
 * ("Desactivated") no suelta nada.
 */
public class Generator extends BukkitRunnable {

    public Location loc;
    public String direccion;
    public ItemStack item;
    public int level;
    public double time;
    private int ticks = 0;

    public Generator(Location loc, String direccion, ItemStack item, int level, double time) {
        this.loc = loc;
        this.direccion = direccion;
        this.item = item;
        this.level = level;
        this.time = time;
    }

    @Override
    public void run() {
        if (level == 0 || time <= 0) return;
        ticks++;
        // 20 ticks son un segundo
        if (ticks >= time * 20) {
            ticks = 0;
            loc.getWorld().dropItem(loc, new ItemStack(item.getType(), 1));
        }
    }

    public ItemStack getItemGenerator() {
        return this.item;
    }

    public int getLevelGenerator() {
        return this.level;
    }
}
