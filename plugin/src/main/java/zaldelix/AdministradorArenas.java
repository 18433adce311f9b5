/*
 * Loads the main lobby location and every arena from the arenas file, keeping arenas in file order
 * under their section name, which is also the name of the arena's world. Construction registers
 * each arena's access sign with the sign manager and writes its four lines: name, "RIGHT CLICK",
 * player count and state. The sign manager must already exist when this runs.
 */
package zaldelix;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * El lobby principal y las arenas del fichero de arenas. Cada arena se guarda con el nombre de su
 * mundo, y su cartel de acceso queda en el administrador de carteles.
 */
public class AdministradorArenas {

    private final Zaldelix plugin;
    public Map<String, Arena> arenas;
    public Location locMainLobby;
    private String worldLobby;

    public AdministradorArenas(Zaldelix plugin) {
        this.plugin = plugin;
        this.arenas = new LinkedHashMap<>();
        FileConfiguration config = plugin.getArenas();
        // Bukkit.getWorld gives null when no loaded world has this name, and the lobby location
        // and every sign location then carry no world.
        this.worldLobby = config.getString("Lobby..Mundo");
        World lobby = Bukkit.getWorld(worldLobby);
        this.locMainLobby = Arena.leerLoc(config, "Lobby.", lobby);
        // The Arenas section must exist, because getConfigurationSection returns null for a
        // missing path and the loop would throw.
        for (String nombre : config.getConfigurationSection("Arenas").getKeys(false)) {
            Arena arena = new Arena(plugin, nombre, config, lobby);
            arenas.put(nombre, arena);
            plugin.getAdministradorDeCarteles().addCartel(arena.getCartelAcceso());
            Location loc = arena.getCartelAcceso().getLocationCartel();
            plugin.getAdministradorDeCarteles().updateLineCarteles(loc, 0, ChatColor.DARK_GREEN + nombre, 0);
            plugin.getAdministradorDeCarteles().updateLineCarteles(loc, 1, "RIGHT CLICK", 0);
            updateLineCarteles(arena, 2, "0/" + arena.getCantidadMaximaJugadores(), 0);
            updateLineCarteles(arena, 3, arena.getEstadoArena().name(), 0);
        }
    }

    public boolean isWorldArena(String world) {
        return arenas.containsKey(world);
    }

    public String getWorldLobby() {
        return this.worldLobby;
    }

    public Location getLocationMainLobby() {
        return this.locMainLobby;
    }

    public Arena getArena(String nombre) {
        return arenas.get(nombre);
    }

    public void updateLineCarteles(Arena arena, int linea, String texto, int tipo) {
        plugin.getAdministradorDeCarteles().updateLineCarteles(arena.getCartelAcceso().getLocationCartel(), linea, texto, tipo);
    }
}
