package zaldelix;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Una arena, con el nombre de su mundo. Lleva sus jugadores, equipos, estado, votos, marcadores y
 * la partida: cuenta atras, inicio, ganador, vuelta al lobby y reinicio.
 */
public class Arena {

    // Segundos de "Return to lobby in" al terminar la partida
    private static final int SEGUNDOS_RETORNO = 5;

    private final Zaldelix plugin;
    private String nombre;
    private int minPlayers;
    private int maxPlayers;
    private boolean v2;
    private Location spawnEspera;
    private CartelAcceso cartel;
    public Map<String, Equipo> equipos;
    public List<Player> jugadoresEnArena;
    public List<Jugador> jogsEnArena;
    public List<Jugador> jugadoresEnPartida;
    private List<Jugador> jugadoresFueraDePartida;
    public String tipoPartida;
    private EstadoPartida estado;
    private boolean brokenEggCentral;
    private Scoreboard tablaEspera;
    private Scoreboard tablaPartida;
    private CountDownSpectate cuentaAtras;
    private BukkitTask tareaInicio;

    /**
     * Lee la arena de la seccion Arenas.<nombre> del fichero de arenas: min, max, v2, espera,
     * cartel (en el mundo del lobby), equipos y generadores.
     */
    public Arena(Zaldelix plugin, String nombre, FileConfiguration config, World lobby) {
        this.plugin = plugin;
        this.nombre = nombre;
        String path = "Arenas." + nombre + ".";
        World mundo = Bukkit.getWorld(nombre);
        this.minPlayers = config.getInt(path + "min");
        this.maxPlayers = config.getInt(path + "max");
        this.v2 = config.getBoolean(path + "v2");
        this.spawnEspera = leerLoc(config, path + "espera", mundo);
        this.cartel = new CartelAcceso(leerLoc(config, path + "cartel", lobby), nombre);
        this.equipos = new LinkedHashMap<>();
        for (String color : config.getConfigurationSection(path + "equipos").getKeys(false)) {
            String pathEquipo = path + "equipos." + color + ".";
            EggTeam egg = new EggTeam(leerLoc(config, pathEquipo + "egg", mundo), color);
            equipos.put(color, new Equipo(config.getInt(pathEquipo + "numero"), color, config.getInt(pathEquipo + "max"),
                    leerLoc(config, pathEquipo + "spawn", mundo), egg, config.getBoolean(pathEquipo + "central")));
        }
        for (String key : config.getConfigurationSection(path + "generadores").getKeys(false)) {
            String pathGen = path + "generadores." + key;
            plugin.getAdminGens().addGenerator(leerLoc(config, pathGen, mundo), config.getString(pathGen + ".direccion"),
                    new ItemStack(Material.matchMaterial(config.getString(pathGen + ".item"))), config.getInt(pathGen + ".level"));
        }
        this.jugadoresEnArena = new ArrayList<>();
        this.jogsEnArena = new ArrayList<>();
        this.jugadoresEnPartida = new ArrayList<>();
        this.jugadoresFueraDePartida = new ArrayList<>();
        this.tipoPartida = "NOP";
        this.estado = EstadoPartida.ESPERANDO;
        this.tablaEspera = Bukkit.getScoreboardManager().getNewScoreboard();
        this.tablaPartida = Bukkit.getScoreboardManager().getNewScoreboard();
    }

    public static Location leerLoc(FileConfiguration config, String path, World mundo) {
        return new Location(mundo, config.getDouble(path + ".x"), config.getDouble(path + ".y"), config.getDouble(path + ".z"),
                (float) config.getDouble(path + ".yaw"), (float) config.getDouble(path + ".pitch"));
    }

    public String getArena() {
        return this.nombre;
    }

    public String getTipoPartida() {
        return this.tipoPartida;
    }

    public EstadoPartida getEstadoArena() {
        return this.estado;
    }

    // Al volver a ESPERANDO desde COMENZANDO se para la cuenta atras y el inicio de la partida
    public void setEstadoArena(EstadoPartida e) {
        if (e == EstadoPartida.ESPERANDO && this.estado == EstadoPartida.COMENZANDO) {
            cuentaAtras.cd = 0;
            tareaInicio.cancel();
        }
        this.estado = e;
        plugin.getAdminArenas().updateLineCarteles(this, 3, e.name(), 0);
    }

    public Location getSpawnEsperaArena() {
        return this.spawnEspera;
    }

    public CartelAcceso getCartelAcceso() {
        return this.cartel;
    }

    public int getCantidadMaximaJugadores() {
        return this.maxPlayers;
    }

    public int getMinPlayersToStart() {
        return this.minPlayers;
    }

    public int getAmountPlayersInArena() {
        return this.jugadoresEnArena.size();
    }

    public int getAmountTeamsInArena() {
        return this.equipos.size();
    }

    public boolean isV2Arena() {
        return this.v2;
    }

    public boolean isBrokenEggCentral() {
        return this.brokenEggCentral;
    }

    public void setBrokenEggCentral() {
        this.brokenEggCentral = true;
    }

    public void addPlayerInArena(Player p) {
        if (!jugadoresEnArena.contains(p)) jugadoresEnArena.add(p);
    }

    // Al salir de la arena el jugador deja tambien la lista de Jugador
    public void removePlayerInArena(Player p) {
        jugadoresEnArena.remove(p);
        removePlayerListaJugadoresJogs(p);
    }

    public void addPlayerListaJogs(Player p) {
        removePlayerListaJugadoresJogs(p);
        jogsEnArena.add(new Jugador(p, null, plugin));
    }

    public void removePlayerListaJugadoresJogs(Player p) {
        jogsEnArena.removeIf(jog -> jog.getPlayerJugador().equals(p));
    }

    public Jugador getJogListaJugadoresJogs(Player p) {
        for (Jugador jog : jogsEnArena) {
            if (jog.getPlayerJugador().equals(p)) return jog;
        }
        return null;
    }

    // null si el jugador no esta en ningun equipo
    public Equipo getTeamJugadorInArena(Player p) {
        for (Equipo e : equipos.values()) {
            if (e.isPlayerInEquipo(p)) return e;
        }
        return null;
    }

    public void addJugadorEnListaJugadoresFueraDePartida(Jugador jog) {
        jugadoresFueraDePartida.add(jog);
    }

    public void removeJugadorEnPartida(Jugador jog) {
        jugadoresEnPartida.remove(jog);
    }

    public EggTeam getEggTeamMedianteLoc(Location loc) {
        for (Equipo e : equipos.values()) {
            Location egg = e.getEggTeam().getLocationEgg();
            if (egg.getBlockX() == loc.getBlockX() && egg.getBlockY() == loc.getBlockY() && egg.getBlockZ() == loc.getBlockZ()) {
                return e.getEggTeam();
            }
        }
        return null;
    }

    public Equipo getEquipoMedianteLocEgg(EggTeam egg) {
        for (Equipo e : equipos.values()) {
            if (e.getEggTeam() == egg) return e;
        }
        return null;
    }

    // Cambia el objetivo del marcador por uno vacio, asi los jugadores que lo tienen ven el nuevo
    private Objective nuevoObjetivo(Scoreboard tabla, String nombreObjetivo) {
        Objective o = tabla.getObjective(nombreObjetivo);
        if (o != null) o.unregister();
        o = tabla.registerNewObjective(nombreObjetivo, "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName(ChatColor.GOLD + "EGGWARS X PRO");
        return o;
    }

    // Marcador de espera: mapa y jugadores
    public void setScoresTablaSpectate() {
        Objective o = nuevoObjetivo(tablaEspera, "espera");
        o.getScore(ChatColor.GREEN + plugin.ipServer).setScore(1);
        if (plugin.idioma.equals("EN")) {
            o.getScore(ChatColor.WHITE + "Players: " + ChatColor.GREEN + jugadoresEnArena.size() + "/" + maxPlayers).setScore(2);
            o.getScore(ChatColor.WHITE + "Map: " + ChatColor.GREEN + nombre).setScore(3);
        } else {
            o.getScore(ChatColor.WHITE + "Jugadores: " + ChatColor.GREEN + jugadoresEnArena.size() + "/" + maxPlayers).setScore(2);
            o.getScore(ChatColor.WHITE + "Mapa: " + ChatColor.GREEN + nombre).setScore(3);
        }
    }

    // Marcador de partida: cada equipo con su huevo y sus jugadores, y los jugadores que quedan en equipos
    public void updateTablaScorePartida() {
        Objective o = nuevoObjetivo(tablaPartida, "partida");
        o.getScore(ChatColor.GREEN + plugin.ipServer).setScore(1);
        boolean en = plugin.idioma.equals("EN");
        int vivos = equipos.values().stream().mapToInt(Equipo::getPlayersInTeam).sum();
        o.getScore(ChatColor.WHITE + (en ? "Players left: " : "Jugadores vivos: ") + vivos).setScore(2);
        int linea = 3;
        for (Equipo e : equipos.values()) {
            String huevo = e.getEggTeam().getEstadoEgg() == EstadoEgg.ACTIVO ? (en ? "egg" : "huevo") : (en ? "no egg" : "sin huevo");
            o.getScore(ChatColor.valueOf(e.getColorEquipo()) + e.getColorEquipo() + ChatColor.WHITE + " " + huevo + " " + e.getPlayersInTeam()).setScore(linea++);
        }
    }

    // Muestra a los jugadores de la arena el marcador de su estado
    public void updateScoreTabla() {
        Scoreboard tabla = (estado == EstadoPartida.JUGANDO || estado == EstadoPartida.TERMINANDO) ? tablaPartida : tablaEspera;
        jugadoresEnArena.forEach(p -> p.setScoreboard(tabla));
    }

    /**
     * Cuenta atras de inicio: la arena pasa a COMENZANDO y CountDownSpectate cuenta en su mundo.
     * Si sigue en COMENZANDO al acabar, empieza la partida. Otra llamada mientras cuenta no hace
     * nada.
     */
    public void startCountDownInicio(int segundos) {
        if (estado == EstadoPartida.COMENZANDO) return;
        setEstadoArena(EstadoPartida.COMENZANDO);
        cuentaAtras = new CountDownSpectate(plugin, maxPlayers);
        cuentaAtras.doCountDownSpectate(nombre, segundos);
        tareaInicio = new BukkitRunnable() {
            @Override
            public void run() {
                if (estado == EstadoPartida.COMENZANDO) empezarPartida();
            }
        }.runTaskLater(plugin, segundos * 20L);
    }

    /**
     * Los votos OP / NOP deciden el tipo de partida y MIDDAY / NIGHT la hora del mundo (a igualdad,
     * partida normal y mediodia). Cada equipo tiene su huevo y cada jugador con equipo va a su
     * spawn con su kit.
     */
    private void empezarPartida() {
        int op = 0, nop = 0, dia = 0, noche = 0;
        for (Jugador jog : jogsEnArena) {
            if ("OP".equals(jog.getVotoPlayer())) op++;
            if ("NOP".equals(jog.getVotoPlayer())) nop++;
            if ("MIDDAY".equals(jog.getVotoTimePlayer())) dia++;
            if ("NIGHT".equals(jog.getVotoTimePlayer())) noche++;
        }
        tipoPartida = op > nop ? "OP" : "NOP";
        Bukkit.getWorld(nombre).setTime(noche > dia ? 18000 : 6000);
        setEstadoArena(EstadoPartida.JUGANDO);
        for (Equipo e : equipos.values()) {
            e.getEggTeam().ponerEgg();
            for (Jugador jog : e.players) {
                jugadoresEnPartida.add(jog);
                jog.getPlayerJugador().getInventory().clear();
                e.teleportPlayer(jog);
                if (plugin.idioma.equals("EN")) jog.getPlayerJugador().sendMessage(ChatColor.GREEN + "The game has started: " + tipoPartida);
                else jog.getPlayerJugador().sendMessage(ChatColor.GREEN + "La partida ha empezado: " + tipoPartida);
            }
        }
        updateTablaScorePartida();
        updateScoreTabla();
        plugin.getAdminArenas().updateLineCarteles(this, 2, jugadoresEnPartida.size() + "/" + maxPlayers, 0);
    }

    // Hay ganador cuando, jugando, queda un equipo o ninguno con jugadores
    public boolean comprobarSiHayGanador() {
        if (estado != EstadoPartida.JUGANDO) return false;
        return equipos.values().stream().filter(e -> e.getPlayersInTeam() > 0).count() <= 1;
    }

    /**
     * Fin de partida: se anuncia el equipo ganador, se guardan las estadisticas de cada jugador
     * (en SQL si esta activo y conectado, si no en el fichero local) y tras la cuenta de
     * ContadorRetorno todos vuelven al lobby y la arena se reinicia.
     */
    public void terminandoPartida() {
        setEstadoArena(EstadoPartida.TERMINANDO);
        Equipo ganador = null;
        for (Equipo e : equipos.values()) {
            if (e.getPlayersInTeam() > 0) ganador = e;
        }
        List<Jugador> todos = new ArrayList<>(jugadoresEnPartida);
        todos.addAll(jugadoresFueraDePartida);
        for (Jugador jog : todos) {
            jog.increasePartidas();
            if (ganador != null && ganador.players.contains(jog)) jog.increasePartidasGanadas();
            if (plugin.enableSQL && plugin.conexionOk) plugin.playerDataSQL.sumarStats(plugin.getMiConexion(), jog);
            else plugin.getAdminStats().sumarStats(jog);
        }
        if (ganador != null) {
            String color = ChatColor.valueOf(ganador.getColorEquipo()) + ganador.getColorEquipo();
            for (Player p : Bukkit.getWorld(nombre).getPlayers()) {
                if (plugin.idioma.equals("EN")) p.sendMessage(ChatColor.GOLD + "The team " + color + ChatColor.GOLD + " has won the game");
                else p.sendMessage(ChatColor.GOLD + "El equipo " + color + ChatColor.GOLD + " ha ganado la partida");
            }
        }
        new ContadorRetorno(plugin).doCountDownParty(nombre, SEGUNDOS_RETORNO);
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player p : Bukkit.getWorld(nombre).getPlayers()) {
                    p.setGameMode(GameMode.SURVIVAL);
                    p.teleport(plugin.getAdminArenas().locMainLobby);
                }
                reiniciar();
            }
        }.runTaskLater(plugin, SEGUNDOS_RETORNO * 20L);
    }

    // Arena como al principio: huevos, equipos, listas, tipo, estado, cartel y generadores
    private void reiniciar() {
        for (Equipo e : equipos.values()) {
            e.players.clear();
            e.setEstado(EstadoEquipo.VIVO);
            e.getEggTeam().ponerEgg();
        }
        jugadoresEnArena.clear();
        jogsEnArena.clear();
        jugadoresEnPartida.clear();
        jugadoresFueraDePartida.clear();
        tipoPartida = "NOP";
        brokenEggCentral = false;
        setEstadoArena(EstadoPartida.ESPERANDO);
        plugin.getAdminArenas().updateLineCarteles(this, 2, "0/" + maxPlayers, 0);
        plugin.getAdminGens().reloadGens(nombre);
    }
}
