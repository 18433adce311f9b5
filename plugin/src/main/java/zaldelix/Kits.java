package zaldelix;

import java.util.List;

/**
 * Un kit del config: el item (id numerico), su encantamiento (nombre o valor de datos) y nivel, su
 * nombre y descripcion, y los rangos que pueden elegirlo.
 */
public class Kits {

    public int id_mat;
    public String enchant;
    public int level;
    public String name;
    public String surname;
    private List<String> rangos;

    public Kits(int id_mat, String enchant, int level, String name, String surname, List<String> rangos) {
        this.id_mat = id_mat;
        this.enchant = enchant;
        this.level = level;
        this.name = name;
        this.surname = surname;
        this.rangos = rangos;
    }

    public String getRangosKit(String index) {
        return this.rangos.toString();
    }

    public boolean playerPermissionGetKit(String rango) {
        return this.rangos.contains(rango);
    }

    public String getName(String id) {
        return this.name;
    }
}
