package zaldelix;

import org.bukkit.Location;

/**
 * El cartel del lobby que manda a los jugadores a una arena.
 */
public class CartelAcceso {

    private Location loc;
    private String arena;

    public CartelAcceso(Location loc, String arena) {
        this.loc = loc;
        this.arena = arena;
    }

    public Location getLocationCartel() {
        return this.loc;
    }

    public String getArena() {
        return this.arena;
    }
}
