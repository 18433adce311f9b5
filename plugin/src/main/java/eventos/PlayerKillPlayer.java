/*
 * Handles deaths of team players in arena worlds. Deaths that reach PlayerDeathEvent go through
 * playerDeath. Lethal void and fall damage is instead cancelled in onDamage, which credits the
 * kill to the last attacker that onHit stored on the victim's Jugador. Both paths count deaths and
 * kills, then branch on the team egg. While the egg is ACTIVO the victim is restored and sent back
 * to the team spawn. Otherwise the victim becomes a spectator and leaves the team and the match
 * lists, the sign's player count is refreshed, and an emptied team is marked DESTRUIDO before the
 * arena checks for a winner.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoEgg;
import zaldelix.EstadoEquipo;
import zaldelix.Jugador;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerKillPlayer implements Listener {

	private final Zaldelix plugin;

	public PlayerKillPlayer(Zaldelix plugin) {
		this.plugin = plugin;
	}

	/**
	 * Ticks still to wait in delayTeleport; a single field on the listener that each rescheduled
	 * step reads back.
	 */
	int cd;

	@EventHandler
	public void playerDeath(PlayerDeathEvent event) {
		
		final Player playerDeath = event.getEntity().getPlayer();

		final Player playerKiller = event.getEntity().getKiller();
		final String world = playerDeath.getWorld().getName();
		
		// Deaths in worlds that are not arenas are left to the server untouched.
		if (!plugin.getAdminArenas().isWorldArena(world)) return;
		Arena arena = plugin.getAdminArenas().arenas.get(world);
		
		// Every death of a team player is handled here, by a killing player or by lava, fire or
		// drowning with none; only a killer gets the kill. Lethal void and fall damage is
		// cancelled in onDamage and never reaches this event.
		Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath);
		if (equipoPlayerDeath != null) {
			Sound sound = Sound.LEVEL_UP;
			int volumen = 10;
			float pitch = 2;
			
			// The killer is null for deaths with no player attacker; then no kill is counted and
			// the server's own death message stays.
			if (playerKiller != null) {
				playerKiller.playSound(playerKiller.getLocation(), sound, volumen, pitch);
				Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
				Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
				jogKiller.increaseKills();
				// Each team's color name is shown both as chat color and as text, so
				// ChatColor.valueOf needs getColorEquipo to return the name of a ChatColor
				// constant or it throws.
				event.setDeathMessage(ChatColor.GOLD + playerKiller.getName() + " " + ChatColor.valueOf(equipoPlayerKiller.getColorEquipo()) + equipoPlayerKiller.getColorEquipo() + ChatColor.GRAY + " has killed " + ChatColor.GOLD + playerDeath.getName() + ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + equipoPlayerDeath.getColorEquipo());
			}
			sound = Sound.VILLAGER_DEATH ;
			playerDeath.playSound(playerDeath.getLocation(), sound, volumen, pitch);
			
			EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
			Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
			jogdeath.increaseMuertes();
			
			// While the egg is ACTIVO the player stays in the game: drops are cleared so nothing
			// is left on the ground, and the player is restored and moved to the team spawn.
			if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
				event.getDrops().clear();
				
				
				playerDeath.setHealth(20);
				playerDeath.getActivePotionEffects().forEach(efecto -> playerDeath.removePotionEffect(efecto.getType()));
				playerDeath.setFoodLevel(20);
				playerDeath.setFireTicks(0);
				playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
				// 100 ticks of damage immunity, about five seconds at the normal 20 ticks per
				// second.
				playerDeath.setNoDamageTicks(100);
				
			} else {
				// Without an active egg the death eliminates the player; the team and the match
				// list must lose the player before the empty-team and winner checks below.
				event.getDrops().clear();
				playerDeath.setHealth(20);
				playerDeath.getActivePotionEffects().forEach(efecto -> playerDeath.removePotionEffect(efecto.getType()));
				playerDeath.setFoodLevel(20);
				playerDeath.setFireTicks(0);
				
				equipoPlayerDeath.teleportPlayer(jogdeath);
				
				
				playerDeath.setGameMode(GameMode.SPECTATOR);
				equipoPlayerDeath.removePlayerInEquipo(playerDeath);
				
				arena.updateTablaScorePartida();
				
				arena.removeJugadorEnPartida(jogdeath);
				arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);
				Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
				plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, org.bukkit.ChatColor.translateAlternateColorCodes('&', "" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidadMaximaJugadores()), 0);
				
				// A team whose last player was just removed is marked DESTRUIDO, and only after
				// that state change is the winner check run and the match ended if it reports a
				// winner.
				if (equipoPlayerDeath.getPlayersInTeam() == 0) {
					
					equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);
					if (arena.comprobarSiHayGanador()) {
						arena.terminandoPartida();
					}
				} 
			}
		}

	}

	/**
	 * Turns lethal void and fall damage into a respawn or an elimination without a real death, so
	 * such deaths never reach playerDeath.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		Entity entidad = event.getEntity();
		String world = entidad.getWorld().getName();
		if (!plugin.getAdminArenas().isWorldArena(world)) return;
		if (!(entidad instanceof Player)) {
			return;
		}
		
		Arena arena = plugin.getAdminArenas().arenas.get(world);
		Player playerDeath = (Player) entidad;
		// Lethal means final damage at least equal to current health: with 4 health, 4 damage goes
		// on and 3.5 returns; non-lethal hits and lethal damage from other causes are left to the
		// server.
		if(event.getFinalDamage() < playerDeath.getHealth()) {
			return;
		} else if(!(event.getCause().equals(EntityDamageEvent.DamageCause.VOID) || event.getCause().equals(EntityDamageEvent.DamageCause.FALL))) {
			return;
		}
		// Cancelling stops the death; inventory and armor are cleared before the team check, so a
		// player in the arena world who is on no team also loses them but is otherwise left in
		// place.
		event.setCancelled(true);
		playerDeath.setFallDistance(0);
		playerDeath.getInventory().clear();
		Zaldelix.quitarArmadura(playerDeath);
		
		Sound sound = Sound.VILLAGER_DEATH ;
		int volumen = 10;
		float pitch = 2;
		Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath);
		if(equipoPlayerDeath == null) return;
		
		playerDeath.playSound(playerDeath.getLocation(), sound, volumen, pitch);

		EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
		Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
		jogdeath.increaseMuertes();
		
		// Last attacker stored by onHit; it is credited only when that player is on a team of this
		// arena.
		final Player playerKiller = jogdeath.getPlayerDamager();
		if(playerKiller != null && (arena.getTeamJugadorInArena(playerKiller) != null)) {
			
			sound = Sound.LEVEL_UP;
			playerKiller.playSound(playerKiller.getLocation(), sound, volumen, pitch);
			Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
			Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
			jogKiller.increaseKills();
			
			// Announced to every player in the arena world, in English when the plugin language is
			// "EN" and in Spanish otherwise.
			Bukkit.getServer().getWorld(world).getPlayers().forEach((player)->{
				if(plugin.idioma.equals("EN")) player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + "" + ChatColor.GOLD + " has killed by "+playerKiller.getName());
				else player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + "" + ChatColor.GOLD + " ha sido asesinado por "+playerKiller.getName());
			});
			
		} else {
			Bukkit.getServer().getWorld(world).getPlayers().forEach((player)->{
				if(plugin.idioma.equals("EN")) player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + ""+ ChatColor.GOLD + " has died  ");
				else player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + ""+ ChatColor.GOLD + " ha muerto ");
			});
		}
		if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
			
			
			playerDeath.setNoDamageTicks(100);
	
			
			playerDeath.setHealth(20);
			playerDeath.getActivePotionEffects().forEach(efecto -> playerDeath.removePotionEffect(efecto.getType()));
			playerDeath.setFoodLevel(20);
			Zaldelix.quitarArmadura(playerDeath);
			playerDeath.getInventory().clear();
			// The teleport to the team spawn waits one tick through delayTeleport, then
			// doCountDownParty(5) runs on the victim's Jugador.
			delayTeleport(1,jogdeath,equipoPlayerDeath);
			jogdeath.doCountDownParty(5);
			
		} else {
			// Same elimination steps as in playerDeath, except that the player is first moved
			// straight to the team spawn.
			playerDeath.setNoDamageTicks(100);
			playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
			playerDeath.setHealth(20);
			playerDeath.getActivePotionEffects().forEach(efecto -> playerDeath.removePotionEffect(efecto.getType()));
			playerDeath.setFoodLevel(20);
			Zaldelix.quitarArmadura(playerDeath);
			playerDeath.getInventory().clear();
			
			
			playerDeath.setGameMode(GameMode.SPECTATOR);
			equipoPlayerDeath.removePlayerInEquipo(playerDeath);
			
			arena.updateTablaScorePartida();
			
			arena.removeJugadorEnPartida(jogdeath);
			arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);
			Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
			plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, org.bukkit.ChatColor.translateAlternateColorCodes('&', "" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidadMaximaJugadores()), 0);
			
			if (equipoPlayerDeath.getPlayersInTeam() == 0) {
				
				equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);
				if (arena.comprobarSiHayGanador()) {
					arena.terminandoPartida();
				}
			} 
			
		}
	}

	
	

	/**
	 * Records on the victim's Jugador the last player of the arena who hit them, so a void or fall
	 * death is credited to that player in onDamage.
	 */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) return;
		Player victim = (Player) event.getEntity();
		if (!plugin.getAdminArenas().isWorldArena(victim.getWorld().getName())) return;
		Equipo equipoVictim = plugin.getAdminArenas().arenas.get(victim.getWorld().getName()).getTeamJugadorInArena(victim);
		// Hits on players who are on no team of the arena are not recorded.
		if (equipoVictim == null) return;
		equipoVictim.getJugadorInEquipo(victim).setPlayerDamager((Player) event.getDamager());
	}

	/**
	 * Counts down one tick per scheduled run and teleports when the count reaches zero: time 1
	 * sets cd to 0 and schedules a run one tick later, and that run calls delayTeleport(0), which
	 * teleports p through team e.
	 */
	public void delayTeleport(Integer time, final Jugador p,final Equipo e) {
		cd = time;

		if (cd > 0) {
			cd--;
			new BukkitRunnable() {

				@Override
				public void run() {
					delayTeleport(cd,p,e);
				}

			}.runTaskLater(plugin, 1);
		} else {
			e.teleportPlayer(p);
		}
	}
}
