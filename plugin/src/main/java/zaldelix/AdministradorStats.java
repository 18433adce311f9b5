/*
 * Keeps per-player totals in stats.yml under the player's UUID, loaded once at construction and
 * then held in memory. The getters read that copy and return 0 for a player with no record;
 * sumarStats adds one finished game and rewrites the whole file.
 */
package zaldelix;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Estadisticas locales (sin SQL) en stats.yml de la carpeta del plugin, por UUID del jugador.
 */
public class AdministradorStats {

    private final File file;
    private final FileConfiguration stats;

    public AdministradorStats(Zaldelix plugin) {
        this.file = new File(plugin.getDataFolder(), "stats.yml");
        // A missing file yields an empty configuration, so the first save creates it.
        this.stats = YamlConfiguration.loadConfiguration(file);
    }

    public int getPartidasPlayer(Player p) {
        return stats.getInt(p.getUniqueId() + ".partidas");
    }

    public int getMuertesPlayer(Player p) {
        return stats.getInt(p.getUniqueId() + ".muertes");
    }

    public int getKillsPlayer(Player p) {
        return stats.getInt(p.getUniqueId() + ".kills");
    }

    public int getVictoriasPlayer(Player p) {
        return stats.getInt(p.getUniqueId() + ".victorias");
    }

    public int getEggRotosPlayer(Player p) {
        return stats.getInt(p.getUniqueId() + ".huevos");
    }

    // Suma lo de una partida a lo guardado del jugador
    public void sumarStats(Jugador jog) {
        String id = jog.getPlayerJugador().getUniqueId().toString();
        stats.set(id + ".nombre", jog.getNombreJugador());
        // Each call adds one game; the other counters add the Jugador's values, so 3 stored kills
        // plus 2 gives 5.
        stats.set(id + ".partidas", stats.getInt(id + ".partidas") + 1);
        stats.set(id + ".victorias", stats.getInt(id + ".victorias") + jog.getPartidasWinner());
        stats.set(id + ".kills", stats.getInt(id + ".kills") + jog.getKills());
        stats.set(id + ".muertes", stats.getInt(id + ".muertes") + jog.getMuertes());
        stats.set(id + ".huevos", stats.getInt(id + ".huevos") + jog.getEggsRotos());
        // A failed save is only printed, and the in-memory totals are written by the next save
        // that succeeds.
        try {
            stats.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
