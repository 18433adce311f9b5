/*
 * Handles right-clicks on wall signs by non-creative players in an arena world or the lobby world.
 * If the block below the sign is a generator, the generator upgrade inventory opens. Otherwise, if
 * the sign is an arena access sign and that arena is waiting or starting and not full, the player
 * is moved to its waiting spawn with the team-selection inventory.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ClicCartel implements Listener {
	private final Zaldelix plugin;

	public ClicCartel(Zaldelix plugin) {
		this.plugin = plugin;
		
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick(PlayerInteractEvent event) {
		Player p=event.getPlayer();
		if(p.getGameMode().equals(GameMode.CREATIVE))return;
		if(!(plugin.getAdminArenas().isWorldArena(p.getWorld().getName()) || plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName())))return;
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			Block bloque = event.getClickedBlock();
			Location locClick = bloque.getLocation();
			
			if(bloque.getType().equals(Material.WALL_SIGN)) {
				// Points at the block directly under the clicked sign, where a generator would
				// sit.
				Location loc = new Location(locClick.getWorld(), locClick.getBlockX(), locClick.getY() - 1, locClick.getZ());
				if(plugin.getAdminGens().isBlockGenerator(loc)) {
					
					
					plugin.getAdminInventario().openIncreaseGenerator(p,loc, plugin.getAdminGens().getItemGenerator(loc), plugin.getAdminGens().getLevelGenerator(loc));
					// Returning here keeps a generator sign from also being read as an access
					// sign.
					return;
				}else {
					
				if(plugin.getAdministradorDeCarteles().isCartelAcceso(locClick)) {
				
						String arenaName= plugin.getAdministradorDeCarteles().getArenaCartel(locClick);
						Arena arena= plugin.getAdminArenas().arenas.get(arenaName);
						
						if(arena.getEstadoArena().equals(EstadoPartida.JUGANDO) || arena.getEstadoArena().equals(EstadoPartida.TERMINANDO))return;
						// The player count is read before the join. With a maximum of 8, a player
						// joins at 7 players and is ignored at 8.
						if((arena.getEstadoArena().equals(EstadoPartida.ESPERANDO)|| arena.getEstadoArena().equals(EstadoPartida.COMENZANDO)) && arena.jugadoresEnArena.size() < arena.getCantidadMaximaJugadores()) {
							Location locEspera = plugin.getAdminArenas().arenas.get(arenaName).getSpawnEsperaArena();	
							p.setAllowFlight(false);
							p.teleport(locEspera);
							// The inventory is cleared before the team-selection items are given,
							// so those items are not wiped.
							p.getInventory().clear();
							plugin.getAdminInventario().preInventarioSelectTeam(p);
							
						}
						
						
					
					
				}
			  }
	      }
		}
	}

}
