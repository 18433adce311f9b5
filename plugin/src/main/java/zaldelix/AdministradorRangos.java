/*
 * Builds two lookup tables from the plugin config at construction: rank name to its nametag, and
 * permission key to the list of rank names it allows.
 */
package zaldelix;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Rangos (seccion Rangos: nombre -> nametag) y permisos (seccion Permisos: clave -> lista de rangos)
 * leidos del config.
 */
public class AdministradorRangos {

    public Map<String, Rango> rangos;
    public Map<String, Permisos> permisos;

    public AdministradorRangos(Zaldelix plugin) {
        this.rangos = new HashMap<>();
        this.permisos = new HashMap<>();
        FileConfiguration config = plugin.getConfig();
        for (String key : config.getConfigurationSection("Rangos").getKeys(false)) {
            rangos.put(key, new Rango(key, config.getString("Rangos." + key + ".nametag")));
        }
        for (String key : config.getConfigurationSection("Permisos").getKeys(false)) {
            // A key whose value is not a list gives an empty list from getStringList, so that
            // permission lists no ranks.
            permisos.put(key, new Permisos(config.getStringList("Permisos." + key)));
        }
    }
}
