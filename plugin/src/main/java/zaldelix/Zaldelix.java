/*
 * Plugin entry point: onEnable loads the YAML files, builds the managers, optionally opens the
 * database, and then registers listeners and commands. The getters let those listeners and
 * managers reach this shared state. The list of players with a rank in the mode is kept here and
 * looked up by player name. Each entry carries a god-mode flag stored as the text "true" or
 * "false". onDisable closes the database connection if one was opened.
 */
package zaldelix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import eventos.BrokenEgg;
import eventos.ClicCartel;
import eventos.EntrarServer;
import eventos.OnClickShopOrGens;
import eventos.PlayerAbandonaServer;
import eventos.PlayerEntraEnArena;
import eventos.PlayerKillPlayer;
import eventos.SeleccionTeamEvent;

/**
 * Clase principal del plugin. Al activarse escribe los ficheros por defecto (config.yml,
 * arenas.yml y ranks.yml) si faltan, los lee, carga tienda, mejoras, tiempos de generadores, kits,
 * rangos, permisos, arenas, carteles y generadores, conecta con la base de datos si SQL esta
 * activo y registra los eventos y los comandos.
 */
public class Zaldelix extends JavaPlugin {

    /**
     * Each name must be declared in plugin.yml, because getCommand gives null for an undeclared
     * command and the loop in onEnable would then fail on setExecutor.
     */
    private static final String[] COMANDOS = {"msg", "r", "g", "kit", "mute", "exit", "ac", "spy", "nospy", "vanish", "novanish", "eggfly", "stats"};

    public String idioma;
    public String ipServer;
    public int timeSpectate;
    public boolean enableSQL;
    /**
     * Set true only after the connection opened and every schema statement ran; it stays false
     * when SQL is disabled.
     */
    public boolean conexionOk;
    public PlayerDataSQL playerDataSQL;
    /**
     * Null when SQL is disabled or the connection failed. It can be open while conexionOk is
     * false, if a schema statement failed after connecting.
     */
    private Connection miConexion;
    public List<JugadorRango> jugadoresEnModalidad;
    public AdministradorArenas adminArenas;
    public AdministradorRangos adminRangos;
    private Inventario adminInventario;
    private AdministradorGeneradores adminGens;
    private AdministradorStats adminStats;
    private AdministradorDeCarteles adminCarteles;
    private AdministradorDeKits adminKits;
    private File fileArenas;
    private FileConfiguration arenas;
    private File fileRangos;
    private FileConfiguration rangos;

    @Override
    public void onEnable() {
        // Writes config.yml to the data folder only when it is missing, so an edited one is kept.
        saveDefaultConfig();
        FileConfiguration config = getConfig();
        idioma = config.getString("idioma");
        ipServer = config.getString("ipServer");
        timeSpectate = config.getInt("timeSpectate");
        enableSQL = config.getBoolean("SQL.enable");
        fileArenas = ficheroPorDefecto("arenas.yml");
        arenas = YamlConfiguration.loadConfiguration(fileArenas);
        fileRangos = ficheroPorDefecto("ranks.yml");
        rangos = YamlConfiguration.loadConfiguration(fileRangos);
        // The files and the list are set before the managers are built, so any getter a manager
        // calls while being constructed already returns them.
        jugadoresEnModalidad = new ArrayList<>();
        playerDataSQL = new PlayerDataSQL();

        adminInventario = new Inventario(this);
        adminInventario.readPrices();
        adminInventario.readPricesOP();
        adminGens = new AdministradorGeneradores(this);
        adminGens.readUpgrades();
        adminGens.loadTimesLevels();
        adminKits = new AdministradorDeKits(this);
        adminRangos = new AdministradorRangos(this);
        adminStats = new AdministradorStats(this);
        adminCarteles = new AdministradorDeCarteles();
        adminArenas = new AdministradorArenas(this);
        // The database is opened before any listener below is registered, so none of them can run
        // before conexionOk and the connection are settled.
        if (enableSQL) conectarSQL(config);

        getServer().getPluginManager().registerEvents(new EntrarServer(this), this);
        getServer().getPluginManager().registerEvents(new ClicCartel(this), this);
        getServer().getPluginManager().registerEvents(new PlayerEntraEnArena(this), this);
        getServer().getPluginManager().registerEvents(new PlayerKillPlayer(this), this);
        getServer().getPluginManager().registerEvents(new SeleccionTeamEvent(this), this);
        getServer().getPluginManager().registerEvents(new BrokenEgg(this), this);
        getServer().getPluginManager().registerEvents(new PlayerAbandonaServer(this), this);
        getServer().getPluginManager().registerEvents(new OnClickShopOrGens(this), this);
        ComandosNoOp comandos = new ComandosNoOp(this);
        // A single shared ComandosNoOp instance handles every listed command.
        for (String comando : COMANDOS) {
            getCommand(comando).setExecutor(comandos);
        }
    }

    @Override
    public void onDisable() {
        try {
            if (miConexion != null) miConexion.close();
        } catch (SQLException e) {
            getLogger().warning(e.getMessage());
        }
    }

    // Copia el fichero del plugin a la carpeta de datos si no esta alli
    private File ficheroPorDefecto(String nombre) {
        File file = new File(getDataFolder(), nombre);
        // saveResource with replace false copies the file bundled in the plugin jar only when it
        // is absent, so an edited copy is kept and read.
        if (!file.exists()) saveResource(nombre, false);
        return file;
    }

    // Conecta con los datos de SQL del config y crea las tablas de schema.sql que falten
    private void conectarSQL(FileConfiguration config) {
        String url = "jdbc:mysql://" + config.getString("SQL.host") + ":" + config.getString("SQL.port") + "/" + config.getString("SQL.database");
        try (InputStream schema = getResource("schema.sql")) {
            miConexion = DriverManager.getConnection(url, config.getString("SQL.user"), config.getString("SQL.password"));
            try (Statement st = miConexion.createStatement()) {
                // schema.sql is read as UTF-8 and split on ';'. Blank pieces, such as the text
                // after the last statement, are skipped rather than sent to the server.
                for (String sql : new String(schema.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                    if (!sql.isBlank()) st.execute(sql);
                }
            }
            conexionOk = true;
        } catch (SQLException | IOException e) {
            getLogger().warning("SQL connection failed, stats are kept in stats.yml: " + e.getMessage());
            conexionOk = false;
        }
    }

    public Connection getMiConexion() {
        return miConexion;
    }

    public AdministradorArenas getAdminArenas() {
        return adminArenas;
    }

    public AdministradorRangos getAdminRangos() {
        return adminRangos;
    }

    public Inventario getAdminInventario() {
        return adminInventario;
    }

    public AdministradorGeneradores getAdminGens() {
        return adminGens;
    }

    public AdministradorStats getAdminStats() {
        return adminStats;
    }

    public AdministradorDeCarteles getAdministradorDeCarteles() {
        return adminCarteles;
    }

    public AdministradorDeKits getAdministradorDeKits() {
        return adminKits;
    }

    public FileConfiguration getArenas() {
        return arenas;
    }

    public FileConfiguration getFileRangos() {
        return rangos;
    }

    public void saveRangos() {
        try {
            // A failed write is only logged, not thrown, so callers get no signal that ranks.yml
            // was not updated.
            rangos.save(fileRangos);
        } catch (IOException e) {
            getLogger().warning(e.getMessage());
        }
    }

    // El nametag es el del rango, o el prefijo por defecto si el rango no existe
    public void addPlayerRangoInModalidad(Player p, String rango) {
        // Removing any earlier entry first keeps at most one entry per player name, so a rank
        // change replaces the entry instead of duplicating it. The new entry starts with god mode
        // off.
        removePlayerRangoInModalidad(p);
        JugadorRango jog = new JugadorRango(p, rango, "false", this);
        Rango rank = adminRangos.rangos.get(rango);
        jog.setNameTagRango(rank != null ? rank.getNameTag() : Rangos.DEFAULT.getPrefix());
        jugadoresEnModalidad.add(jog);
    }

    public void removePlayerRangoInModalidad(Player p) {
        jugadoresEnModalidad.removeIf(jog -> jog.jugador.getName().equals(p.getName()));
    }

    public JugadorRango getJugadorRangoJugadoresEnModalidad(Player p) {
        // Linear search by name rather than by Player object; it returns the first match, or null.
        for (JugadorRango jog : jugadoresEnModalidad) {
            if (jog.jugador.getName().equals(p.getName())) return jog;
        }
        return null;
    }

    // "" si el jugador no esta en la lista
    public String getRangoJugadoresEnModalidad(Player p) {
        JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
        return jog != null ? jog.rango : "";
    }

    public boolean isModoGodJugadorModalidad(Player p) {
        JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
        // False both for a player not in the list and for one whose flag is anything other than
        // "true".
        return jog != null && jog.modoGod.equals("true");
    }

    public void setModoGodJugadorModalidad(Player p) {
        // The player must already be in the list: a missing entry gives null here and the
        // assignment throws a NullPointerException. The same holds for
        // removeModoGodJugadorModalidad.
        getJugadorRangoJugadoresEnModalidad(p).modoGod = "true";
    }

    public void removeModoGodJugadorModalidad(Player p) {
        getJugadorRangoJugadoresEnModalidad(p).modoGod = "false";
    }

    public static void quitarArmadura(Player p) {
        // Clears only the four armour slots; the rest of the inventory stays.
        p.getInventory().setHelmet(null);
        p.getInventory().setChestplate(null);
        p.getInventory().setLeggings(null);
        p.getInventory().setBoots(null);
    }
}
