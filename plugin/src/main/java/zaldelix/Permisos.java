package zaldelix;

import java.util.List;

/**
 * Un permiso del config (OP, g, mute, ac, spy, vanish, fly) con la lista de rangos que lo tienen.
 */
public class Permisos {

    public List<String> rangos;

    public Permisos(List<String> rangos) {
        this.rangos = rangos;
    }

    public boolean playerTienePermiso(String rango) {
        return this.rangos.contains(rango);
    }
}
