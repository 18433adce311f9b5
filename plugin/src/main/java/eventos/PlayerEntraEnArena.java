/*
 * Keeps arena and lobby state in step with the world a player has just moved into. Entering an
 * arena world registers the player with that Arena, or hides them and lets them fly if they are in
 * the plugin's god-mode set, then refreshes the access sign and score tables. Leaving an arena
 * world for the lobby world resets the player and removes them from the arena and their team.
 * Depending on EstadoPartida, that exit may end the match or send a COMENZANDO arena back to
 * ESPERANDO, and the lobby sidebar is then rebuilt through borrarScoreboard. Arriving in the lobby
 * from a world that is not an arena teleports the player to the configured spot, builds a stats
 * sidebar, resolves and possibly expires their rank, and records them in
 * plugin.jugadoresEnModalidad.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.JugadorRango;
import zaldelix.NameTagPrefix;
import zaldelix.Rango;
import zaldelix.Rangos;

import java.util.ArrayList;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class PlayerEntraEnArena implements Listener {

	
	/**
	 * Shared plugin instance: it supplies the arena admin, the language flag idioma, the SQL
	 * switches and the player lists that this listener reads and changes.
	 */
	private final  Zaldelix plugin;

	public PlayerEntraEnArena(Zaldelix instanceMain) {
		this.plugin = instanceMain;
	}

	/**
	 * Scratch counter that teamsWithSomePlayer resets and fills; the COMENZANDO check reads it
	 * right after the recount, so its value means nothing at any other time.
	 */
	private int teamsWithPlayer;
	
	/**
	 * The three top-level blocks are not mutually exclusive: a move from an arena to the lobby
	 * matches both the leave block and the lobby block. The lobby block returns early in that
	 * case, so the sidebar is built only once, by borrarScoreboard.
	 */
	@EventHandler
	public void onJugadorAbandonanArena(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer(); // jugador
		// arenaName is the destination world; arenas are looked up by world name, so a world
		// counts as an arena only if getAdminArenas knows its name.
		String arenaName = p.getWorld().getName();// arena del Player
		String worldFrom = e.getFrom().getName();// arena de la que viene el player
		


		// Entering an arena world.
		if (plugin.getAdminArenas().isWorldArena(arenaName)) {
			// God-mode players join as invisible fliers and return before registration, so they
			// never count toward the player total shown on the sign.
			if (plugin.isModoGodJugadorModalidad(p)) {
				for (Player player : Bukkit.getServer().getWorld(plugin.getAdminArenas().getArena(arenaName).getArena())
						.getPlayers()) {
					player.hidePlayer(p);
				}
				p.setAllowFlight(true);
				p.setFlying(true);
				return;
			}
			// The player must be added to the in-arena set before the sign update below, because
			// getAmountPlayersInArena already includes them.
			Arena arena = plugin.getAdminArenas().arenas.get(arenaName);
			arena.addPlayerListaJogs(p);
			arena.addPlayerInArena(p);

			
			if (plugin.idioma.equals("EN")) {
				p.sendMessage(ChatColor.GREEN + "You are on the map: " + arena.getArena());
			} else {
				p.sendMessage(ChatColor.GREEN + "Estás en el mapa: " + arena.getArena());
			}
			
			// Gives the team-selection inventory; the player has no team until they pick one from
			// it.
			plugin.getAdminInventario().preInventarioSelectTeam(p);
			p.spigot().setCollidesWithEntities(true);
			
			if (plugin.idioma.equals("EN")) {
				p.sendMessage("It's necesary 2 teams with players to start");
			} else {
				p.sendMessage("Son necesarios 2 equipos con jugadores para empezar ");
			}

			/// ************ updateCartel ******
			int cantidadActualjugadores = arena.getAmountPlayersInArena();
			int cantidadMaxPlayers =  arena.getCantidadMaximaJugadores();
			// The spectate scores are set first, then the table is refreshed so that it reflects
			// them.
			arena.setScoresTablaSpectate();
			arena.updateScoreTabla();
			plugin.getAdminArenas().updateLineCarteles(arena, 2,
					ChatColor
							.translateAlternateColorCodes('&', "" + cantidadActualjugadores + "/" + cantidadMaxPlayers),
					0);

		}
		// Leaving an arena world: applies only when the origin is an arena world and the
		// destination is the lobby world.
		if (plugin.getAdminArenas().isWorldArena(worldFrom) && plugin.getAdminArenas().getWorldLobby().equals(arenaName)) {
			
			// God-mode players were never registered with the arena, so they are only reset,
			// teleported to the main lobby and removed from the god-mode set before the method
			// returns.
			if (plugin.isModoGodJugadorModalidad(p)) {
				p.setFlying(false);
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setExp(0);
				p.getInventory().clear();
				Zaldelix.quitarArmadura(p);
				p.getActivePotionEffects().stream().forEach(effect -> p.removePotionEffect(effect.getType()));
				p.setFallDistance(0);// para que no calcule slome los bloques, sino también el aire en caída libre

				p.setLevel(0);
				p.teleport(plugin.getAdminArenas().locMainLobby);
				plugin.removeModoGodJugadorModalidad(p);
				return;
			}

			/// ************ updateLines ******
			Arena arena = plugin.getAdminArenas().arenas.get(worldFrom);
			
			// A player not in jugadoresEnArena has no arena state to undo, so nothing further is
			// done.
			if (!arena.jugadoresEnArena.contains(p)) {
				return;
			}
			// Removal comes before every count below, so the sign and tables exclude the leaving
			// player.
			arena.removePlayerInArena(p);
			
			
			// The rank string is read now and passed to borrarScoreboard, where its length decides
			// between the name tag and MEMBER.
			String prefixPlayer = plugin.getRangoJugadoresEnModalidad(p);
			// Health, food, experience, inventory, armour, effects, fall distance and level are
			// all reset before the teleport, so nothing from the match carries into the lobby.
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setExp(0);
			p.getInventory().clear();
			Zaldelix.quitarArmadura(p);
			p.getActivePotionEffects().stream().forEach(effect -> p.removePotionEffect(effect.getType()));
			p.setFallDistance(0);// para que no calcule slome los bloques, sino también el aire en caída libre
			p.setLevel(0);
			p.teleport(plugin.getAdminArenas().locMainLobby);
			// inventario lobby
			ItemStack item = new ItemStack(122);
			ItemMeta meta = item.getItemMeta();
			if (plugin.idioma.equals("EN")) {
				meta.setDisplayName("§2Select map");
			} else {
				meta.setDisplayName("§2Selecciona mapa");
			}
			item.setItemMeta(meta);
			// Slot 0 gets the map-selection item, with its label in the configured language.
			p.getInventory().setItem(0, item);
			// lista de jugadres en modalidad && en arena
			arena.removePlayerListaJugadoresJogs(p);
			p.spigot().setCollidesWithEntities(true);

			// The state is read once; the three checks below run in order, and a COMENZANDO arena
			// matches both the first and the third.
			EstadoPartida estado = arena.getEstadoArena();
			
					if (estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {
						// A player without a team only affects the arena count, so only the sign
						// and tables need refreshing.
						if (arena.getTeamJugadorInArena(p) == null) {
							int cantidadActualJugadores = arena.jugadoresEnArena.size();
							int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();
							Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
							plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
									ChatColor.translateAlternateColorCodes('&',
											"" + cantidadActualJugadores + "/" + cantidadMaxPlayers),
									0);
							arena.setScoresTablaSpectate();
							arena.updateScoreTabla();
						} else {
							// The player is taken out of their team here, so the team counts are
							// already correct when the COMENZANDO check recounts teams below.
							Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
							equipoPlayer.removePlayerInEquipo(p);
							int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();
							Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
							plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
									ChatColor.translateAlternateColorCodes('&',
											"" + arena.jugadoresEnArena.size() + "/" + cantidadMaxPlayers),
									0);
							arena.setScoresTablaSpectate();
							arena.updateScoreTabla();
						}
					}

					// A match in progress: the player's Jugador moves to the list of those out of
					// the match, and they are removed from both their team and the match.
					if (estado == EstadoPartida.JUGANDO) {
						Equipo team = arena.getTeamJugadorInArena(p);
						// The Jugador is fetched from the team before removePlayerInEquipo,
						// because it cannot be found in the team after that call.
						Jugador jog = team.getJugadorInEquipo(p);

            arena.addJugadorEnListaJugadoresFueraDePartida(jog);

						team.removePlayerInEquipo(p);
						arena.removeJugadorEnPartida(jog);
						arena.updateTablaScorePartida();
						arena.updateScoreTabla();

						// *** updateCartel ****
						int cantidadActualJugadores = arena.jugadoresEnPartida.size();
						int cantidadMaxPlayers = arena.getCantidadMaximaJugadores();
						Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
						plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
								ChatColor.translateAlternateColorCodes('&',
										"" + cantidadActualJugadores + "/" + cantidadMaxPlayers),
								0);

						// mensaje de estadoo del juego
						Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
							if (plugin.idioma.equals("EN")) {
								player.sendMessage(p.getName() + ChatColor.WHITE + " has left the game");
							} else {
								player.sendMessage(p.getName() + ChatColor.WHITE + " has abandonado el juego");
							}
						});

						// The departure may leave a single side, in which case terminandoPartida
						// closes the match.
						if (arena.comprobarSiHayGanador()) {
							arena.terminandoPartida();
						}
						
					}
					// The start countdown is cancelled when at most one team still has players or
					// the arena total drops below the minimum. For example, with two teams of one
					// player each, one player leaving gives teamsWithPlayer = 1, and the arena
					// goes back to ESPERANDO.
					if (estado.equals(EstadoPartida.COMENZANDO)) {
            teamsWithSomePlayer(arena);
						if (teamsWithPlayer <= 1 || arena.getAmountPlayersInArena() < arena.getMinPlayersToStart()) {
							arena.setEstadoArena(EstadoPartida.ESPERANDO);
							Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
								if (plugin.idioma.equals("EN")) {
									player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
								} else {
									player.sendMessage(ChatColor.RED + "No hay suficientes jugadores para empezar");
								}
							});
						}
					}

			if (!plugin.getAdminArenas().getWorldLobby().equals(arenaName)) {
				plugin.removePlayerRangoInModalidad(p);
				return;
			}
			//**** borro el board y lo vuelvo a hacer ****
			borrarScoreboard( p, prefixPlayer);
		}
		

		
		
		
	// ___________--------------ZONA LOBBY--------------____________//////
		if (arenaName.equals(plugin.getAdminArenas().getWorldLobby())) {
			// The move from an arena was handled above, including the sidebar rebuild, so this
			// block stops here to avoid a second board and a duplicate modalidad entry.
			if (plugin.getAdminArenas().isWorldArena(worldFrom)) {
				return;
			}
			FileConfiguration arenasConfig = plugin.getArenas();
			FileConfiguration ranks = plugin.getFileRangos();
			// The lobby position is stored as strings under the Lobby keys of the arenas config
			// and parsed here; a missing or non-numeric value makes the parse throw and ends the
			// handler before the teleport.
			Location loc = new Location(Bukkit.getWorld(arenasConfig.getString("Lobby..Mundo")),
					Double.valueOf(arenasConfig.getString("Lobby..x")), Double.valueOf(arenasConfig.getString("Lobby..y")),
					Double.valueOf(arenasConfig.getString("Lobby..z")), Float.valueOf(arenasConfig.getString("Lobby..yaw")),
					Float.valueOf(arenasConfig.getString("Lobby..pitch")));
			p.setFallDistance(0);// para que no calcule slome los bloques, sino también el aire en caída libre
			p.setLevel(0);
			p.teleport(loc);
			p.setHealth(20);
			p.setFoodLevel(20);
			p.getInventory().clear();
			Zaldelix.quitarArmadura(p);
			// inventario lobby
			ItemStack item = new ItemStack(122);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§2Select map");
			item.setItemMeta(meta);
			p.getInventory().setItem(0, item);
			p.setGameMode(GameMode.SURVIVAL);
			// sonido
			Sound sound = Sound.PORTAL_TRAVEL;
			int volumen = 10;
			float pitch = 2;
			p.playSound(p.getLocation(), sound, volumen, pitch);

			// Scoreboard
			ScoreboardManager manager = Bukkit.getScoreboardManager();
			// A new scoreboard is built on each arrival, so no lines or teams carry over from an
			// earlier board.
			Scoreboard board = manager.getNewScoreboard();
			Objective o = board.registerNewObjective("lobby", "dummy");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			o.setDisplayName(org.bukkit.ChatColor.GOLD + "EGGWARS X PRO");
			// The sidebar sorts lines by score, highest first, so the blank line scored 13 sits on
			// top and this server line scored 1 sits at the bottom.
			Score score1 = o.getScore(org.bukkit.ChatColor.GREEN + "" + plugin.ipServer);
			Score score2 = o.getScore(org.bukkit.ChatColor.YELLOW + "----------------------");
			Score score3 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "");

			Score score4, score5, score6, score7, score8;

			// Stats come from the database only when the connection succeeded and SQL is enabled;
			// otherwise they come from getAdminStats.
			if (plugin.conexionOk && plugin.enableSQL) {
				// idiomas
				if (plugin.idioma.equals("EN")) {
					score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Games: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
					score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Deaths: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
					score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Kills: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
					score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Wins: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
					score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Eggs: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getEggsBroken(plugin.getMiConexion(), p.getUniqueId()));
				} else {
					score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Partidas: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
					score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Muertes: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
					score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Asesinatos: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
					score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Victorias: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
					score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Huevos rotos: " + org.bukkit.ChatColor.GRAY
							+ plugin.playerDataSQL.getEggsBroken(plugin.getMiConexion(), p.getUniqueId()));
				}
				// idiomas

			} else {

				// idiomas
				if (plugin.idioma.equals("EN")) {
					score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Games: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getPartidasPlayer(p));
					score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Deaths: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getMuertesPlayer(p));
					score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Kills: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getKillsPlayer(p));
					score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Wins: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getVictoriasPlayer(p));
					score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Eggs: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getEggRotosPlayer(p));
				} else {
					score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Partidas: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getPartidasPlayer(p));
					score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Muertes: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getMuertesPlayer(p));
					score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Asesinatos: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getKillsPlayer(p));
					score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Victorias: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getVictoriasPlayer(p));
					score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Huevos rotos: " + org.bukkit.ChatColor.GRAY
							+ plugin.getAdminStats().getEggRotosPlayer(p));
				}
				// idiomas

			}

			// Each score holds a distinct text, because the sidebar keys lines by their text and
			// two identical strings would merge into one line.
			Score score9 = o.getScore(org.bukkit.ChatColor.YELLOW + "________________________");

			Score score10, score11;
			// idiomas
			if (plugin.idioma.equals("EN")) {
				score10 = o.getScore(
						org.bukkit.ChatColor.GOLD + "Player Name: " + org.bukkit.ChatColor.WHITE + p.getName());
				score11 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Rank:");
			} else {
				score10 = o.getScore(
						org.bukkit.ChatColor.GOLD + "Jugador: " + org.bukkit.ChatColor.WHITE + p.getName());
				score11 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Rango:");
			}
			// idiomas

			Score score13 = o.getScore("");

			// seteo
			score1.setScore(1);
			score2.setScore(2);
			score3.setScore(3);
			score4.setScore(4);
			score5.setScore(5);
			score6.setScore(6);
			score7.setScore(7);
			score8.setScore(8);
			score9.setScore(9);
			score10.setScore(10);
			score11.setScore(12);

			score13.setScore(13);

			// The value left in rangoPlayer is recorded in the modalidad list at the end of the
			// block.
			String rangoPlayer = "";
			if (plugin.conexionOk && plugin.enableSQL) {
				// The SQL path is keyed by player name, not by UUID as the stats queries are.
				if (plugin.playerDataSQL.jugadorTieneRango(plugin.getMiConexion(), p.getName())) {
					String rangoSQL = plugin.playerDataSQL.getRangoSQL(plugin.getMiConexion(), p.getName());
					rangoPlayer = rangoSQL;
					String duration = plugin.playerDataSQL.getDurationRangoSQL(plugin.getMiConexion(), p.getName());
					String fechaExpiracion = plugin.playerDataSQL.getExpiracionRangoSQL(plugin.getMiConexion(),
							p.getName());
					// A duration of "-1" skips the expiry check and goes straight to showing the
					// rank; any other value is compared against the stored expiry date.
					if (!duration.equals("-1")) {
						// The current time goes through getFechaString and then parseFecha, so
						// both dates pass through the same format before after() compares them.
						Date dateExpiracion = Rangos.parseFecha(fechaExpiracion);
						String fechaActual = Rangos.getFechaString();
						Date fechaActualDate = Rangos.parseFecha(fechaActual);
						// When the rank has expired, the record is deleted, the default prefix is
						// applied and rangoPlayer becomes "default".
						if (fechaActualDate.after(dateExpiracion) && !duration.equals("-1")) {
							// idiomas
							if (plugin.idioma.equals("EN")) {
								p.sendMessage("Your rank has expired");
							} else {
								p.sendMessage("Tu rango ha terminado");
							}
							// idiomas
							plugin.playerDataSQL.deleteRegistroRango(plugin.getMiConexion(), p.getName());
							NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
							// The expired rank no longer applies: the player has no rank, as at the next join.
							rangoPlayer = "default";
						}
					} else {
						// The rank line, the name-tag prefix and the welcome message appear only
						// when the stored rank name is a key in getAdminRangos().rangos.
						if (plugin.getAdminRangos().rangos.containsKey(rangoSQL)) {
							Rango rank = plugin.getAdminRangos().rangos.get(rangoSQL);
							Score score12 = o.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
							score12.setScore(12);
							p.setScoreboard(board);
							NameTagPrefix.setPrefix(p, rank.getNameTag());
							// idiomas
							if (plugin.idioma.equals("EN")) {
								p.sendMessage(
										org.bukkit.ChatColor.translateAlternateColorCodes('&',
												"&fWellcome " + rank.getNameTag() + " " + p.getName()));

							} else {
								p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&',
										"&fBienvenido " + rank.getNameTag() + " " + p.getName()));
							}
							// idiomas
						}
					}

				} else {
					// With no rank record, the rank line reads MEMBER (or MIEMBRO) and the default
					// prefix is applied.
					Score score12;
					if (plugin.idioma.equals("EN")) {
						score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MEMBER");
					} else {
						score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MIEMBRO");
					}

					score12.setScore(12);
					p.setScoreboard(board);
					NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
					rangoPlayer = "default";
				}

			} else {
				// Without SQL, ranks are read from the ranks file under Ranks.<player name>, with
				// the child keys rank, end and duration.
				if (ranks.contains("Ranks." + p.getName())) {
					if (plugin.getAdminRangos().rangos.containsKey(ranks.getString("Ranks." + p.getName() + ".rank"))) {
						Rango rank = plugin.getAdminRangos().rangos
								.get(ranks.getString("Ranks." + p.getName() + ".rank"));
						// rangoPlayer is set before the expiry check, so an expired rank then has
						// to overwrite it.
						rangoPlayer = rank.getNameRango();
						String fechaExpir = ranks.getString("Ranks." + p.getName() + ".end");
						String duration = ranks.getString("Ranks." + p.getName() + ".duration");
						if (!duration.equals("-1")) {
							Date dateExpiracion = Rangos.parseFecha(fechaExpir);
							String fechaActual = Rangos.getFechaString();
							Date fechaActualDate = Rangos.parseFecha(fechaActual);
							if (fechaActualDate.after(dateExpiracion) && !duration.equals("-1")) {
								// idiomas
								if (plugin.idioma.equals("EN")) {
									p.sendMessage("Your rank has expired");
								} else {
									p.sendMessage("Tu rango ha terminado");
								}
								// idiomas
								ranks.set("Ranks." + p.getName(), null);
								plugin.saveRangos();
								NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
								// The expired rank no longer applies: the player has no rank, as at the next join.
								rangoPlayer = "";
							}
						} else {
							Score score12 = o
									.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
							score12.setScore(12);
							p.setScoreboard(board);
							NameTagPrefix.setPrefix(p, rank.getNameTag());
							// idiomas
							if (plugin.idioma.equals("EN")) {
								p.sendMessage(
										org.bukkit.ChatColor.translateAlternateColorCodes('&',
												"&fWellcome " + rank.getNameTag() + " " + p.getName()));
							} else {
								p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&',
										"&fBienvenido " + rank.getNameTag() + " " + p.getName()));
							}
							// idiomas
						}
					} else {
						Score score12;

						if (plugin.idioma.equals("EN")) {
							score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MEMBER");
						} else {
							score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MIEMBRO");
						}
						score12.setScore(12);
						p.setScoreboard(board);
						NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
						rangoPlayer = "default";
					}
				}
			}

			// lista de player en modalidad
			plugin.addPlayerRangoInModalidad(p, rangoPlayer);
			// Offline entries are collected during the loop and removed from jugadoresEnModalidad
			// only after it ends, so the list is not changed while being iterated.
			ArrayList<JugadorRango> jogsDesconectados = new ArrayList<>();
			for (JugadorRango jogRang : plugin.jugadoresEnModalidad) {
				if (!jogRang.jugador.isOnline()) {
					jogsDesconectados.add(jogRang);
					continue;
				} else {
					// Teams on this board are made only for online players who are in the lobby
					// world.
					if (!jogRang.jugador.getWorld().getName().equals(plugin.getAdminArenas().getWorldLobby())) {
						continue;
					}
				}

						// There is one team per player name, and its prefix is that player's rank
						// name tag, so the viewer of this board sees each lobby player's rank
						// above their head.
						Team team = board.getTeam(jogRang.jugador.getName());
						if (team == null) {
							team = board.registerNewTeam(jogRang.jugador.getName());
						}
						team.setPrefix(jogRang.nameTagRango);

				// addEntry uses the player's name, matching the name used to register the team.
				team.addEntry(jogRang.jugador.getName());
			}
			plugin.jugadoresEnModalidad.removeAll(jogsDesconectados);
			
			// The board is assigned last, so it already contains the sidebar and every team built
			// above.
			p.setScoreboard(board);

		}

	}

  /**
   * Resets teamsWithPlayer, then counts the entries of arena.equipos whose getPlayersInTeam is
   * above 0; teams of 2, 0 and 1 players give 2.
   */
  private void teamsWithSomePlayer(Arena arena){
    teamsWithPlayer = 0;
    arena.equipos.forEach((index, valor) -> {
      if(arena.equipos.get(index).getPlayersInTeam() > 0){
        teamsWithPlayer ++;
      }
    });
  }
	
	/**
	 * Rebuilds the lobby sidebar for a player coming back from an arena. A prefixPlayer longer
	 * than two characters shows the player's stored name tag as the rank line; any shorter value
	 * shows MEMBER or MIEMBRO.
	 */
	public void borrarScoreboard(Player p, String prefixPlayer) {
		// p must already have an entry in jugadoresEnModalidad; otherwise jog is null and reading
		// nameTagRango throws.
		JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
		String nameTagPlayer = jog.nameTagRango;

		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A new board is built here as well, replacing the arena board the player had.
		Scoreboard board = manager.getNewScoreboard();
		Objective o = board.registerNewObjective("lobby", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(org.bukkit.ChatColor.GOLD + "EGGWARS X PRO");
		Score score1 = o.getScore(org.bukkit.ChatColor.GREEN + "" + plugin.ipServer);
		Score score2 = o.getScore(org.bukkit.ChatColor.YELLOW + "----------------------");
		Score score3 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "");

		Score score4, score5, score6, score7, score8;

		// The same rule as on arrival chooses where stats come from: the database when connected
		// and enabled, getAdminStats otherwise.
		if (plugin.conexionOk && plugin.enableSQL) {

			// idiomas

			if (plugin.idioma.equals("EN")) {
				score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Games: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
				score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Deaths: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
				score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Kills: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
				score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Wins: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
				score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Eggs: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getEggsBroken(plugin.getMiConexion(), p.getUniqueId()));
			} else {
				score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Partidas: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
				score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Muertes: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
				score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Asesinatos: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
				score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Victorias: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
				score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Huevoso rotos: " + org.bukkit.ChatColor.GRAY
						+ plugin.playerDataSQL.getEggsBroken(plugin.getMiConexion(), p.getUniqueId()));
			}
			// idiomas

		} else {
			if (plugin.idioma.equals("EN")) {
				score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Games: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getPartidasPlayer(p));
				score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Deaths: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getMuertesPlayer(p));
				score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Kills: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getKillsPlayer(p));
				score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Wins: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getVictoriasPlayer(p));
				score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Eggs: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getEggRotosPlayer(p));

				Score score11;
				// The rank line depends on prefixPlayer's length, just as on the shared rank line
				// below.
				if (prefixPlayer.length() > 2) {
					score11 = o.getScore(org.bukkit.ChatColor.WHITE + "" + nameTagPlayer);
				} else {
					score11 = o.getScore(org.bukkit.ChatColor.GRAY + "MEMBER");
				}

				score11.setScore(11);
			} else {
				score4 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Partidas: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getPartidasPlayer(p));
				score5 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Muertes: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getMuertesPlayer(p));
				score6 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Asesinatos: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getKillsPlayer(p));
				score7 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Victorias: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getVictoriasPlayer(p));
				score8 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Huevos rotos: " + org.bukkit.ChatColor.GRAY
						+ plugin.getAdminStats().getEggRotosPlayer(p));

				Score score11;

				if (prefixPlayer.length() > 2) {
					score11 = o.getScore(org.bukkit.ChatColor.WHITE + "" + nameTagPlayer);
				} else {
					score11 = o.getScore(org.bukkit.ChatColor.GRAY + "MIEMBRO");
				}

				score11.setScore(11);

			}

			// idiomas

		}

		Score score9 = o.getScore(org.bukkit.ChatColor.YELLOW + "________________________");
		Score score10, score11;

		// idiomas

		if (plugin.idioma.equals("EN")) {
			score10 = o
					.getScore(org.bukkit.ChatColor.GOLD + "Player Name: " + org.bukkit.ChatColor.WHITE + p.getName());
			score11 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Rank:");
		} else {
			score10 = o.getScore(org.bukkit.ChatColor.GOLD + "Jugador: " + org.bukkit.ChatColor.WHITE + p.getName());
			score11 = o.getScore(org.bukkit.ChatColor.DARK_AQUA + "Rango:");
		}
		// idiomas
		Score score12;
		// The name tag comes from the modalidad entry, while the choice to show it comes from
		// prefixPlayer, the value captured before the player left the arena.
		if (prefixPlayer.length() > 2) {
			score12 = o.getScore(org.bukkit.ChatColor.WHITE + "" + nameTagPlayer);
		} else {
			if (plugin.idioma.equals("EN")) {
				score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MEMBER");
			} else {
				score12 = o.getScore(org.bukkit.ChatColor.GRAY + "MIEMBRO");
			}

		}

		score12.setScore(11);
		Score score13 = o.getScore("");

		// seteo
		score1.setScore(1);
		score2.setScore(2);
		score3.setScore(3);
		score4.setScore(4);
		score5.setScore(5);
		score6.setScore(6);
		score7.setScore(7);
		score8.setScore(8);
		score9.setScore(9);
		score10.setScore(10);

		score11.setScore(12);

		score13.setScore(13);

		// desbugueo
		ArrayList<JugadorRango> jogsDesconectados = new ArrayList<>();
	

		// The same team rebuild as in the lobby block: offline entries are gathered for removal
		// after the loop, and lobby players get a name-keyed team prefixed with their rank tag.
		for (JugadorRango jogRang : plugin.jugadoresEnModalidad) {

			if (!jogRang.jugador.isOnline()) {
				jogsDesconectados.add(jogRang);
				continue;
			} else {
				if (!jogRang.jugador.getWorld().getName().equals(plugin.getAdminArenas().getWorldLobby())) {
					continue;
				}
			}
			Team team = board.getTeam(jogRang.jugador.getName());
			if (team == null) {
				team = board.registerNewTeam(jogRang.jugador.getName());
			}
			team.setPrefix(jogRang.nameTagRango);
			team.addEntry(jogRang.jugador.getName());
		}

		plugin.jugadoresEnModalidad.removeAll(jogsDesconectados);

		// The board is applied only after all its lines and teams exist.
		p.setScoreboard(board);

	}

	
	private int teamsWithSomePlayer() {
		teamsWithPlayer = 0;
		plugin.getAdminArenas().arenas.forEach((index, valor) -> {
			if (plugin.getAdminArenas().arenas.get(index).getAmountTeamsInArena() > 0) {
				teamsWithPlayer++;
			}
		});
		return teamsWithPlayer;
	}

}
