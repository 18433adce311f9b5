/*
 * Handles clicks on a dragon egg by non-creative players in an arena world while the match is in
 * the JUGANDO state. Clicking your own team's egg is cancelled with a message. Otherwise the arena
 * type and the central-egg rules decide whether the clicked egg is marked broken and removed, or
 * the click is refused. After a break the score tables are refreshed, every player in that world
 * gets a message and a thunder sound, and the clicker's broken-egg count goes up by one.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BrokenEgg implements Listener{

	private final Zaldelix plugin;

	public BrokenEgg(Zaldelix plugin) {
		this.plugin = plugin;

	}

	@EventHandler

	public void onDragonEgg(PlayerInteractEvent event) {

		Player p = event.getPlayer();
		Block b = event.getClickedBlock();
		String world = p.getWorld().getName();

		// Creative players skip every check below, so their clicks on eggs are not governed by
		// these rules.
		if(p.getGameMode().equals(GameMode.CREATIVE))return;
		if (!plugin.getAdminArenas().isWorldArena(world))
			return;
		// Left and right clicks both count as an attempt to break the egg.
		if ((event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK)
				&& event.getClickedBlock().getType() == Material.DRAGON_EGG) {
			
			
			// Arenas are keyed by world name, the same key that isWorldArena checked above.
			Arena arena = this.plugin.getAdminArenas().arenas.get(world);
			// In any other arena state the click passes through untouched, with no message and no
			// cancel.
			if(!arena.getEstadoArena().equals(EstadoPartida.JUGANDO))return;
			
			Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
			Location loc = b.getLocation();
			EggTeam eggPlayer = equipoPlayer.getEggTeam();
			EggTeam eggLocation = arena.getEggTeamMedianteLoc(loc);
			Equipo equipoPropietarioEgg = arena.getEquipoMedianteLocEgg(eggLocation);
			Jugador jogPlayer = equipoPlayer.getJugadorInEquipo(p);
			
			// The own-egg check compares exact coordinates through compararLocs, not team
			// ownership of the clicked egg.
			if (compararLocs(eggPlayer.getLocationEgg(), loc)) {

				if(this.plugin.idioma.equals("EN")) {p.sendMessage(ChatColor.RED + "You can't break your own egg");}
				else {p.sendMessage(ChatColor.RED + "No puedes romper tu propio huevo");}
				event.setCancelled(true);
				return;

			} else {

				// One thunder sound setting is shared by every broadcast branch below.
				Sound sound = Sound.AMBIENCE_THUNDER;
				float volumen = 10;
				float pitch = 2;
				

				// In non-V2 arenas any egg other than your own can be broken, with no central-egg
				// ordering.
				if (!arena.isV2Arena()) {         //si no es la nueva version
					eggLocation.setEggBroken();
					eggLocation.removeEgg();
					arena.updateTablaScorePartida();
					arena.updateScoreTabla();
				
					Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
						if(this.plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.GOLD + "The player "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " has broken egg "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						else {player.sendMessage(ChatColor.GOLD + "El jugador "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " ha roto el huevo "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						
						player.playSound(p.getLocation(), sound, volumen, pitch);
						
					});
					

				} else if (equipoPlayer.isCentralTeam()) {
										
					// In V2 arenas a player of the central team may break any other egg at once,
					// announced as a NORMAL egg.
					eggLocation.setEggBroken();
					eggLocation.removeEgg();
					arena.updateTablaScorePartida();
					arena.updateScoreTabla();
					
					Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
						if(this.plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.GOLD + "The player "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " has broken NORMAL EGG "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						else {player.sendMessage(ChatColor.GOLD + "El jugador "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " ha roto el huevo NORMAL "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						
						player.playSound(p.getLocation(), sound, volumen, pitch);
					});
					

				} else if (!arena.isBrokenEggCentral()) {

					// Until the central egg falls, non-central players may only break the egg
					// owned by the central team.
					if (equipoPropietarioEgg.isCentralTeam()) {

						eggLocation.setEggBroken();
						eggLocation.removeEgg();
						// Setting the arena flag sends later clicks in this arena to the final
						// else branch, where normal eggs can be broken.
						arena.setBrokenEggCentral();
						arena.updateTablaScorePartida();
						arena.updateScoreTabla();
						
						Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
							if(this.plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.GOLD + "The player "
									+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " has broken CENTRAL EGG "
									+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
							else {player.sendMessage(ChatColor.GOLD + "El jugador "
									+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " ha roto el HUEVO CENTRAL "
									+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
							
							player.playSound(p.getLocation(), sound, volumen, pitch);
						});
					
					

					} else {
						if(this.plugin.idioma.equals("EN")) {p.sendMessage(ChatColor.RED + "You can't break that egg. First you must break the central egg");}
						else {p.sendMessage(ChatColor.RED + "No puedes romper ese huevo. Primero tienes que romper el huevo CENTRAL");}
						// Cancelling keeps the egg in place, and the player's broken-egg count
						// stays as it was.
						event.setCancelled(true);
						// Returning here skips the broken-egg count increment below.
						return;
					}

				} else {
					
					// Once the central egg is broken, non-central players can break any other
					// team's egg.
					eggLocation.setEggBroken();
					eggLocation.removeEgg();
					arena.updateTablaScorePartida();
					arena.updateScoreTabla();
					
					Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
						if(this.plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.GOLD + "The player "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " has broken NORMAL EGG "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						else {player.sendMessage(ChatColor.GOLD + "El jugador "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + "" + p.getName() + "" + ChatColor.GOLD + " ha roto el huevo NORMAL "
								+ " " + ChatColor.valueOf(eggLocation.getColorEgg()) + "" + eggLocation.getColorEgg());}
						
						player.playSound(p.getLocation(), sound, volumen, pitch);
					});
				

				}

				// Reached by every branch that did not return, so it counts only completed breaks.
				jogPlayer.increaseEggsRotos();    //incrementar huevos rotos del jugador
			}

		}

	}
	
	/**
	 * Compares x, y and z with exact double equality and ignores the world. Block locations have
	 * whole-number coordinates, so a stored egg location with fractional values, such as 10.5,
	 * never matches.
	 */
	public boolean compararLocs(Location loc1, Location loc2) {
		double x1 = loc1.getX();
		double y1 = loc1.getY();
		double z1 = loc1.getZ();

		double x2 = loc2.getX();
		double y2 = loc2.getY();
		double z2 = loc2.getZ();

		if ((x1 == x2) && (y1 == y2) && (z1 == z2)) {
			return true;
		} else {
			return false;
		}

	}

	

}
