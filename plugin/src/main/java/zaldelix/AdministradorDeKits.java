package zaldelix;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Kits de la seccion Kits del config. La clave de cada kit es su hueco en el menu de kits.
 */
public class AdministradorDeKits {

    public Map<String, Kits> kitsMap;

    public AdministradorDeKits(Zaldelix plugin) {
        this.kitsMap = new LinkedHashMap<>();
        FileConfiguration config = plugin.getConfig();
        for (String key : config.getConfigurationSection("Kits").getKeys(false)) {
            String path = "Kits." + key + ".";
            kitsMap.put(key, new Kits(config.getInt(path + "id_mat"), config.getString(path + "enchant"), config.getInt(path + "level"),
                    config.getString(path + "name"), config.getString(path + "surname"), config.getStringList(path + "rangos")));
        }
    }

    public Kits getKit(String id) {
        return this.kitsMap.get(id);
    }
}
