package zaldelix;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * El huevo (DRAGON_EGG) de un equipo, en coordenadas de bloque enteras, con su color y estado.
 */
public class EggTeam {

    private Location loc;
    private String color;
    private EstadoEgg estado;

    public EggTeam(Location loc, String color) {
        this.loc = loc;
        this.color = color;
        this.estado = EstadoEgg.ACTIVO;
    }

    public Location getLocationEgg() {
        return this.loc;
    }

    public String getColorEgg() {
        return this.color;
    }

    public EstadoEgg getEstadoEgg() {
        return this.estado;
    }

    public void setEggBroken() {
        this.estado = EstadoEgg.ROTO;
    }

    public void removeEgg() {
        loc.getBlock().setType(Material.AIR);
    }

    // Pone el huevo en su sitio al empezar y al reiniciar la arena
    public void ponerEgg() {
        this.estado = EstadoEgg.ACTIVO;
        loc.getBlock().setType(Material.DRAGON_EGG);
    }
}
