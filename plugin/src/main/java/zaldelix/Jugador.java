/*
 * Holds one player's match state: kill, death, match, win and broken-egg counters, team, kit, last
 * damager, recent-kill flag and vote strings. It also runs a per-player countdown, on the same
 * pattern as the world countdowns, for returning to the game.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Jugador {

	public Player jugador;
	public String rango;
	public String nombreJog;
	private int kills = 0;
	private int deaths = 0;
	private int partidas = 0;
	private int partidasGanadas = 0;
	private int eggsRotos = 0;
	private boolean asesinadoReciente;
	private Equipo equipo;
	private Zaldelix plugin;
	private Player lastDamager;
	private Kits kit;
	private String votoPartida;
	private String votoTime;
	
	/**
	 * Shared by doCountDownParty and displayCount, which reads the value before it is decremented.
	 */
	int cd;

	public Jugador(Player jugador, Equipo equipo, Zaldelix plugin) {
		this.jugador = jugador;
		this.equipo = equipo;
		this.plugin = plugin;
		// The name is captured once at construction and is not refreshed from the Player
		// afterward.
		this.nombreJog = jugador.getName();
	}

	public void increaseKills() {
		this.kills++;
	}

	public void increasePartidas() {
		this.partidas++;
	}

	public void increasePartidasGanadas() {
		this.partidasGanadas++;
	}
	
	
	public void increaseMuertes() {
		this.deaths++;
	}
	
	/**
	 * Called by the dragon-egg listener only after a completed break.
	 */
	public void increaseEggsRotos() {
		this.eggsRotos++;
	}
	

	public boolean isAsesinadoReciente() {
		return this.asesinadoReciente;
	}

	public void setAsesinadoReciente(boolean recentKill) {
		this.asesinadoReciente = recentKill;
	}
	
	public String getNombreJugador() {
		return this.nombreJog;
		
	}

	public void setRangoJugador(String rango) {
         this.rango= rango;
		
	}
	
	public String getRangoJugador() {
		return this.rango;
		
	}

	public void setPlayerDamager(Player p) {
			this.lastDamager= p;
		
	}

	public Player getPlayerDamager() {
		return this.lastDamager;
	}

	public Player getPlayerJugador() {
		return this.jugador;
		
	}
	
	public Equipo getTeamPlayer() {
		return this.equipo;
		
	}

	public void setTeamPlayer(Equipo e) {
		this.equipo = e;
		
	}
	
	

	public void setKit(Kits kit) {
		 this.kit=kit;
		
	}
	
	public Kits getKit() {
		return this.kit;	
	}
	
	
	
	/**
	 * A time of 3 sends "return in 3, 2, 1 s" one second apart and then the "returned" message at
	 * 0. A time of 0 sends only the final message, immediately.
	 */
	public void doCountDownParty(int time) {

		this.cd = time;

		if (cd > 0) {
			displayCount();

			cd = cd - 1;

			new BukkitRunnable() {

				@Override
				public void run() {
					
					doCountDownParty(cd);
				}
			}.runTaskLater(this.plugin, 20L);
		}else { if(plugin.idioma.equals("EN")) {jugador.sendMessage(ChatColor.YELLOW + "you have returned to the game");}
		else {jugador.sendMessage(ChatColor.YELLOW + "has vuelto a la partida");}}

	}
	
	public int getPartidasWinner() {
		return this.partidasGanadas;
		
	}

	public int getKills() {
		return this.kills;
		
	}
	
	public int getMuertes() {
		return this.deaths;
		
	}
	
	public int getEggsRotos() {
		return this.eggsRotos;
		
	}
	

	
   public void displayCount() {
	   if(plugin.idioma.equals("EN")) {jugador.sendMessage(ChatColor.GREEN + "you return to the game in " + cd + " s");}
	   else {jugador.sendMessage(ChatColor.GREEN + "vuelvas a la partida en " + cd + " s");}
	
	}

/**
 * Both vote values stay null until their setters are called.
 */
public String getVotoPlayer() {
	
	return this.votoPartida;
}

public void setVotoPlayer(String stringvoto) {
	this.votoPartida = stringvoto;
	
}

public String getVotoTimePlayer() {
	
	return this.votoTime;
}

public void setVotoTimePlayer(String votoTimePlayer) {
	this.votoTime = votoTimePlayer;
	
}
	
}
