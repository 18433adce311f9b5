package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * On quit, cleans up the player's rank entry and arena state, refreshes the access sign and
 * scoreboards, and sets the quit message. It can end a running game or drop a starting one back to
 * waiting.
 */
public class PlayerAbandonaServer implements Listener {

    //Variables
    private final Zaldelix plugin;
    /**
     * Written only by teamsWithSomePlayer, because the lambda there cannot change a local
     * variable. Read it only right after that call.
     */
    private int teamsWithPlayer;

    //Constructor
    public PlayerAbandonaServer(Zaldelix plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void playerOut(PlayerQuitEvent event) {

        //Traigo al player
        Player p = event.getPlayer();

        //Bajo al player desde el array de de rangos
        plugin.removePlayerRangoInModalidad(p);

        //Traigo el mundo en el que estaba el player
        String world = p.getWorld().getName();

        //Si result aque en el mundo habia un arena, ya sea jugando u estando en el lobby
        if(plugin.getAdminArenas().isWorldArena(world)){

            // The arena-world quit message is set even for players who are not in the arena's
            // player list, such as spectators.
            if (plugin.idioma.equals("EN")) {

                //Cambio el mensaje de salida del server
                event.setQuitMessage(p.getName() + " has left the game");
            }
            else{

                //Cambio el mensaje de salida del server
                event.setQuitMessage(p.getName() + " ha abandonado la partida");
            }



            //Traigo la arena de la lista de arenas en el Administrador
            Arena arena = plugin.getAdminArenas().arenas.get(world);

            // A player in an arena world who is not in jugadoresEnArena gets no arena cleanup.
            if(!arena.jugadoresEnArena.contains(p)) return;

            //Remuevo al player de la arena
            arena.removePlayerInArena(p);

            //Traigo el estado de la partida para actualizar el score board del usuario
            EstadoPartida estado = arena.getEstadoArena();

            //Compruebo si el estado es esperando o comenzando
            if(estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {

                //Si no tenia un team seleccionado simplemente lo salgo
                if(arena.getTeamJugadorInArena(p) == null){

                    //Traigo la cantidad de jugadores totales de la arena y el maximo
                    int cantidadActualJugadores = arena.getAmountPlayersInArena();
                    // Line 2 of the access sign shows "current/max", for example "3/8" after a
                    // leave from 4 of 8.
                    int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();

                    //Traigo a uno de los carteles de aca>a arena
                    Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                    //Le actualizo la cadntidad que ahora tiene
                    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
                            ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);

                    //Actualizo la tabla de espectadores
                    arena.setScoresTablaSpectate();

                    //Actualiza la tabla para que se sepa
                    arena.updateScoreTabla();

                }
                else{

                    //Remuevo al player de la arena
                    arena.removePlayerInArena(p);

                    //Traigo el equipo al que pertenecia
                    Equipo equipoPlayer = arena.getTeamJugadorInArena(p);

                    //Le bajo al jugador del team
                    equipoPlayer.removePlayerInEquipo(p);

                    //Traigo la cantidad de jugadores totales de la arena y el maximo
                    int cantidadActualJugadores = arena.getAmountPlayersInArena();
                    int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();

                    //Traigo a uno de los carteles de aca>a arena
                    Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                    //Le actualizo la cadntidad que ahora tiene
                    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
                            ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);

                    //Actualizo la tabla de espectadores
                    arena.setScoresTablaSpectate();

                }

            }

            //Compruebo si el estado es jugando
            if(estado == EstadoPartida.JUGANDO) {

                //Traigo el team del player
                Equipo team = arena.getTeamJugadorInArena(p);
                // The Jugador object is fetched from the team before removePlayerInEquipo. After
                // that the team can no longer return it.
                Jugador jog = team.getJugadorInEquipo(p);

                //Agrego el jugador a la lista de jugadores muerto por eso ahora ya esta fuera
                arena.addJugadorEnListaJugadoresFueraDePartida(jog);

                //Remuevo al player de su team
                team.removePlayerInEquipo(p);

                //Le remuevo al jugador de la partida a su objeto jugador
                arena.removeJugadorEnPartida(jog);

                //Actualizo el scoresboard de partida para que se vea el gris o se sepa que esta fuera
                arena.updateTablaScorePartida();

                //Como ahora ya no esta le remuevo una cuota y actualizo la tabla
                arena.updateScoreTabla();

                //Traigo la cantidad de jugadores totales de la arena y el maximo
                int cantidadActualJugadores = arena.jugadoresEnPartida.size();
                int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();

                //Traigo a uno de los carteles de aca>a arena
                Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                //Le actualizo la cadntidad que ahora tiene
                plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
                        ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);

                if (plugin.idioma.equals("EN")) {

                    //Cambio el mensaje de salida del server
                    event.setQuitMessage(p.getName() + " has left the game");
                }
                else{

                    //Cambio el mensaje de salida del server
                    event.setQuitMessage(p.getName() + " ha abandonado la partida");
                }

                //Compruebo que ahora hay uno solo
                if(arena.comprobarSiHayGanador()){

                    //Si luego de salir hay solo un team le mando a terminar la partida
                    arena.terminandoPartida();
                }
            }

            //Compruebo si ahora estaba en comenzando y tengo que bajar ese estado ya que no hay mas cantidad minima requerida
            if (estado.equals(EstadoPartida.COMENZANDO)){

                //Traigo cual es la cantidad de teams
                teamsWithSomePlayer(arena);

                //si hay solo un team antes de que salga lo mando a esperando
                if(teamsWithPlayer <= 1 || arena.getAmountPlayersInArena() < arena.getMinPlayersToStart()){

                    //Le cambio el estado a la arena y aviso al resto
                    arena.setEstadoArena(EstadoPartida.ESPERANDO);
                    // This goes to everyone in the arena's world, not only registered arena
                    // players. The world is looked up by the arena's name.
                    Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach((player) -> {

                        if (plugin.idioma.equals("EN")) {

                            //Le aviso a los demas que ya no hay cantidad minima requerida
                            player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
                        }
                        else{

                            //Le aviso a los demas que ya no hay cantidad minima requerida
                            player.sendMessage(ChatColor.RED + "No hay suficientes jugadores para empezar la partida");
                        }

                        //Devuelvo el nivel a 30 en la barra de xp
                        player.setLevel(30);
                    });
                }
            }

        }

        //Si el jugador estaba en el lobby no mando mensaje de desconexion
        if(plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName())){

            // Quits from the lobby world get an empty quit message.
            event.setQuitMessage("");
        }
    }

    //Cuento los teams que tienen al menos un jugador
    private void teamsWithSomePlayer(Arena arena){

        //Seteo el contador de teams con jugadores
        teamsWithPlayer = 0;

        // Teams with zero players are not counted. The counter is reset on every call, so counts
        // from earlier quits do not carry over.
        arena.equipos.forEach((index,valor) -> {

            //Si el team tiene algun jugador
            if (arena.equipos.get(index).getPlayersInTeam() > 0) {

                //Aumento un uno
                teamsWithPlayer++;
            }
        });
    }
}
