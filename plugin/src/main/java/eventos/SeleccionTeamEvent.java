/*
 * Routes lobby and pre-game menu actions for non-creative players, both from right-clicking held
 * items and from clicking items in inventories. A dragon egg in the lobby world opens map
 * selection. In an arena that is ESPERANDO or COMENZANDO, the nether star, watch, ender chest and
 * slime ball open the team, vote and kit menus or send the player back to the main lobby. Clicks
 * in the vote menu, recognized by its localized title, record OP/NOP and time-of-day votes for
 * permitted players. Clicks in the team menu move the player to the team whose numero equals the
 * slot. The arena then starts its countdown or returns to waiting, depending on how many teams
 * have players.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.Permisos;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SeleccionTeamEvent implements Listener {
	private final Zaldelix plugin;

	public SeleccionTeamEvent(Zaldelix zaldelix) {
		plugin = zaldelix;
	}

	/**
	 * Number of teams holding at least one player, written by teamsWithSomePlayer and read right
	 * after it in clickearSelectTeam; it is a field because the forEach lambda there cannot
	 * increment a local variable.
	 */
	private int teamsWithPlayer;

	@EventHandler(priority = EventPriority.LOW)

	public void onPlayerRightClick(PlayerInteractEvent e) {
		Action action = e.getAction();
		Player p = e.getPlayer();
		String world = p.getWorld().getName();

		// Creative players are ignored, so their item use is never intercepted.
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;

		if (plugin.getAdminArenas().getWorldLobby().equals(world)
				&& (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
				&& p.getItemInHand().getType() == Material.DRAGON_EGG) {

			plugin.getAdminInventario().openInventarioSelectMap(p);
			e.setCancelled(true);
		}

		if (plugin.getAdminArenas().isWorldArena(world)) {

			Arena arena = plugin.getAdminArenas().arenas.get(world);

			// Only players listed in this arena's jugadoresEnArena get the pre-game item actions.
			if (!arena.jugadoresEnArena.contains(p))
				return;

			if (arena.getEstadoArena() == EstadoPartida.ESPERANDO
					|| arena.getEstadoArena() == EstadoPartida.COMENZANDO) {
				if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
						&& p.getItemInHand().getType() == Material.NETHER_STAR) {

					plugin.getAdminInventario().openInventarioSelectTeam(p,arena);

				}
				if ((arena.getEstadoArena() == EstadoPartida.ESPERANDO
						|| arena.getEstadoArena() == EstadoPartida.COMENZANDO)
						&& (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
						&& p.getItemInHand().getType() == Material.WATCH) {
					plugin.getAdminInventario().openInventarioVoteOptions(p);
					e.setCancelled(true);
				}

				if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
						&& p.getItemInHand().getType() == Material.ENDER_CHEST) {
					plugin.getAdminInventario().openInventarioSelectKit(p);

				}

				if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
						&& p.getItemInHand().getType() == Material.SLIME_BALL) {

					// Leaving: the player is reset and sent to the main lobby location; this
					// handler does not itself remove them from the arena's lists.
					e.setCancelled(true);

					p.setHealth(20);
					p.setFoodLevel(20);
					p.setLevel(0);
					p.getInventory().clear();
					Zaldelix.quitarArmadura(p);
					p.teleport(plugin.getAdminArenas().locMainLobby);

				}

			}
		}
	}

	@EventHandler
	public void clickearSelectTeam(InventoryClickEvent event) {
		// Clicks outside the inventory have no item
		if (event.getCurrentItem() == null)
			return;
		// Clicks on empty slots of this plugin's menus (they have no holder) are cancelled here
		// before any menu is checked; in any other inventory they are left alone.
		if (event.getCurrentItem().getType() == Material.AIR && event.getInventory().getHolder() == null) {
			event.setCancelled(true);
			return;

		}
		final Player p = (Player) event.getWhoClicked();

		String world = p.getWorld().getName();

		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;

		// Left-clicking the dragon egg in the lobby world opens the map menu, as right-clicking it
		// in hand does.
		if (plugin.getAdminArenas().getWorldLobby().equals(world) && event.isLeftClick()
				&& event.getCurrentItem().getType() == Material.DRAGON_EGG) {
			event.setCancelled(true);
			plugin.getAdminInventario().openInventarioSelectMap(p);
		}

		// Only survival players in an arena world get the menus below; jog comes from the arena's
		// player list and is used for votes and team joins.
		if (plugin.getAdminArenas().isWorldArena(world) && p.getGameMode().equals(GameMode.SURVIVAL)) {
			final Arena arena = plugin.getAdminArenas().arenas.get(world);
			final Jugador jog = arena.getJogListaJugadoresJogs(p);

			if ((arena.getEstadoArena() == EstadoPartida.ESPERANDO
					|| arena.getEstadoArena() == EstadoPartida.COMENZANDO)
					&& (event.isLeftClick() || event.isRightClick())) {

				// The same hotbar items as in onPlayerRightClick act on a left or right click in
				// the inventory, and each such click is cancelled so the item stays in its slot.
				if (event.getCurrentItem().getType() == Material.NETHER_STAR) {
					event.setCancelled(true);
					plugin.getAdminInventario().openInventarioSelectTeam(p,arena);
				}
				if (event.getCurrentItem().getType() == Material.SLIME_BALL) {
					event.setCancelled(true);
					p.setHealth(20);
					p.setFoodLevel(20);
					p.setLevel(0);
					p.getInventory().clear();
					Zaldelix.quitarArmadura(p);
					p.teleport(plugin.getAdminArenas().locMainLobby);
				}

				if (event.getCurrentItem().getType() == Material.ENDER_CHEST) {
					event.setCancelled(true);
					plugin.getAdminInventario().openInventarioSelectKit(p);

				}
				if (event.getCurrentItem().getType() == Material.WATCH) {
					event.setCancelled(true);
					plugin.getAdminInventario().openInventarioVoteOptions(p);
				}

				// Menus are recognized by title with color codes stripped, so this text and
				// language must match the menu built elsewhere; e.g. with idioma "EN" the title
				// compared is "VOTE OPTIONS".
				String nombreInvenConColorVoteOptions ;
				if(plugin.idioma.equals("EN")) nombreInvenConColorVoteOptions = ChatColor.translateAlternateColorCodes('&',"&2VOTE OPTIONS");
				else nombreInvenConColorVoteOptions = ChatColor.translateAlternateColorCodes('&',"&2OPCIONES");
				final String nombreInventVoteOptions = ChatColor.stripColor(nombreInvenConColorVoteOptions);
				if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventVoteOptions)) {
					event.setCancelled(true);
					// Every click in the vote menu is cancelled; votes are taken only from players
					// in jogsEnArena whose rank passes the "OP" permission entry.
					if (arena.jogsEnArena.contains(jog)) {

						String rank = plugin.getRangoJugadoresEnModalidad(p);
						Permisos permiso = plugin.adminRangos.permisos.get("OP");
						if (!permiso.playerTienePermiso(rank)) {
							if(plugin.idioma.equals("EN")) p.sendMessage(ChatColor.RED + "YOU DON'T HAVE PERMISSION ");
							else p.sendMessage(ChatColor.RED + "NO TIENES PERMISOS SUFICIENTES ");
							event.setCancelled(true);
							return;
						} 
						if (event.isLeftClick()) {

							if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
								event.setCancelled(true);
								jog.setVotoPlayer("OP");
								if(plugin.idioma.equals("EN")) p.sendMessage(ChatColor.GREEN + "YOU VOTE OP GAME");
								else p.sendMessage(ChatColor.GREEN + "HAS VOTADO PARTIDA OP");
							}
							if (event.getCurrentItem().getType() == Material.WOOD_SWORD) {
								jog.setVotoPlayer("NOP");
								if(plugin.idioma.equals("EN")) p.sendMessage(ChatColor.GREEN + "YOU VOTE NO OP GAME");
								else p.sendMessage(ChatColor.GREEN + "HAS VOTADO PARTIDA NO OP");
								
							}
							
							// Both time options are watches, so the slot picks the vote: 21 for
							// MIDDAY and 23 for NIGHT.
							if (event.getCurrentItem().getType() == Material.WATCH && event.getSlot() == 21) {
								jog.setVotoTimePlayer("MIDDAY");
								if(plugin.idioma.equals("EN")) p.sendMessage(ChatColor.GREEN + "YOU VOTE MIDDAY TIME");
								else p.sendMessage(ChatColor.GREEN + "HAS VOTADO MEDIODIA");
							}
							
							if (event.getCurrentItem().getType() == Material.WATCH && event.getSlot() == 23) {
								jog.setVotoTimePlayer("NIGHT");
								if(plugin.idioma.equals("EN")) p.sendMessage(ChatColor.GREEN + "YOU VOTE NIGHT TIME");
								else p.sendMessage(ChatColor.GREEN + "HAS VOTADO MEDIA NOCHE");
							}
							
						}
					}
				}

				String nombreInvenConColorSelectTeam;
				if(plugin.idioma.equals("EN")) nombreInvenConColorSelectTeam = ChatColor.translateAlternateColorCodes('&',
						"&2SELECT TEAM");
				else nombreInvenConColorSelectTeam = ChatColor.translateAlternateColorCodes('&',
						"&2SELECCIONAR EQUIPO");
				final String nombreInventSelectTeam = ChatColor.stripColor(nombreInvenConColorSelectTeam);
				
				// Only leather chestplates in the team menu count as team buttons.
				if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventSelectTeam)
						&& event.getCurrentItem() != null && event.getSlotType() != null
						&& !event.getCurrentItem().getType().equals(Material.AIR)
						&& event.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)) {

					event.setCancelled(true);

					// Each team is visited once: the team whose numero equals the clicked slot is
					// joined, and the player is removed from every other team they are on.
					arena.equipos.forEach((i, e) -> {

						Equipo equipo = arena.equipos.get(i);

						if (event.getSlot() == equipo.numero) {
							if (equipo.isPlayerInEquipo(p)) {
								if(plugin.idioma.equals("EN"))
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You are already on that team"));
								else
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Ya estas en ese equipo"));
								// This return only ends the lambda for this team; the loop goes on
								// with the remaining teams.
								return;
							}

							// A false result from addPlayerInEquipo is reported to the player as a
							// full team.
							if (!equipo.addPlayerInEquipo(p, jog)) {
								if(plugin.idioma.equals("EN"))
									p.sendMessage(ChatColor.RED + "The team is FULL");
								else p.sendMessage(ChatColor.RED + "EL equipo está lleno, elige otro");
							} else if(plugin.idioma.equals("EN"))
							p.sendMessage(ChatColor.GOLD + "You select the  "
									+ ChatColor.valueOf(equipo.getColorEquipo()) + equipo.getColorEquipo()
									+ ChatColor.GOLD + "  team");
							else 	p.sendMessage(ChatColor.GOLD + "Has elegido el equipo "
									+ ChatColor.valueOf(equipo.getColorEquipo()) + equipo.getColorEquipo()
									+ ChatColor.GOLD);

						} else {
							if (equipo.isPlayerInEquipo(p))
								equipo.removePlayerInEquipo(p);
						}
					});

					teamsWithSomePlayer(arena);

					// The countdown starts only with players on at least two teams and enough
					// players in the arena: e.g. with a minimum of 2, one player on each of two
					// teams starts it, while two players on one team set the arena back to
					// ESPERANDO.
					if (teamsWithPlayer > 1 && arena.getAmountPlayersInArena() >= arena.getMinPlayersToStart()) {
						arena.startCountDownInicio(plugin.timeSpectate);
					} else {
						arena.setEstadoArena(EstadoPartida.ESPERANDO);
					}

				}

			}
		}
	}

	/**
	 * Resets the count, then adds one per team with a player, e.g. teams with 2, 0 and 1 players
	 * give 2.
	 */
	private void teamsWithSomePlayer(Arena arena) {
		teamsWithPlayer = 0;

		arena.equipos.forEach((i, e) -> {
			if (arena.equipos.get(i).getPlayersInTeam() > 0) {
				teamsWithPlayer++;
			}
		});
	}

}
