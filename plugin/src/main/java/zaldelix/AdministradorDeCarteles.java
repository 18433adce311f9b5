package zaldelix;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

/**
 * Los carteles de acceso a las arenas, por su posicion de bloque.
 */
public class AdministradorDeCarteles {

    private Map<Location, CartelAcceso> carteles;

    public AdministradorDeCarteles() {
        this.carteles = new HashMap<>();
    }

    public void addCartel(CartelAcceso cartel) {
        carteles.put(cartel.getLocationCartel(), cartel);
    }

    public boolean isCartelAcceso(Location loc) {
        return carteles.containsKey(loc);
    }

    public String getArenaCartel(Location loc) {
        return carteles.get(loc).getArena();
    }

    /**
     * Escribe una linea (0 a 3) del cartel como AdministradorGeneradores.setCartel: el bloque pasa
     * a WALL_SIGN y se escribe su estado Sign. El ultimo argumento, 0 en todas las llamadas, no se
     * usa.
     */
    @SuppressWarnings("deprecation")
    public void updateLineCarteles(Location loc, int linea, String texto, int tipo) {
        Block signBlock = loc.getWorld().getBlockAt(loc);
        signBlock.setTypeId(Material.WALL_SIGN.getId());
        Sign s = (Sign) signBlock.getState();
        s.setLine(linea, texto);
        s.update();
    }
}
