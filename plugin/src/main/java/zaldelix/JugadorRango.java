package zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Per-player rank state: god mode, last private-message sender, listen mode, name tag and mute.
 */
public class JugadorRango {

    public Player jugador;
	public String rango;
	public String modoGod;
	public String ultimoPlayerMeEnvioMsg;
	public boolean modoEscucha;
	public String nameTagRango;
	private boolean mute;
	private final Zaldelix plugin;
	Integer cd;
	/** The next step of the running mute countdown; a new mute cancels it and starts its own. */
	private BukkitRunnable cuentaMute;
	
	public JugadorRango(Player jugador, String rango, String modoGod,Zaldelix plugin ) {
		this.jugador = jugador;
		this.rango = rango;
		this.modoGod= modoGod;
		this.mute = false;
		this.plugin = plugin;
		
	}
	
	//setear el ultimo jugador que le envio un mensaje
		public void setUltimoPlayerMeEnvioMsg(String namePlayer) {
			this.ultimoPlayerMeEnvioMsg = namePlayer;
			
		}
		
		/**
		 * obtener el nombre del ultimo jugador que le envio un mensaje
		 * 
		 */	
		public String getUltimoPlayerMeEnvioMsg() {
			return this.ultimoPlayerMeEnvioMsg;
		}
		
		
		//poner modo escucha a enable
		public void setOnModoEscuchaPlayer() {
			this.modoEscucha = true;
			
		}

		//poner modo escucha a disable
		public void setOffModoEscuchaPlayer() {
			this.modoEscucha = false;
			
		}
		// obtener estado del modo escucha
		public boolean getModoEscuchaPlayer() {
			return this.modoEscucha;
		}
		
		/*-----------------  C O L O R E S -------------------*/
		/*convierte los codigos de color con & (por ejemplo &4)
		al formato de color del juego, para el nametag de un jugador
		*/
		public void setNameTagRango(String nameTag) {
			this.nameTagRango =  ChatColor.translateAlternateColorCodes('&', nameTag);
		}
		
		/*obtener nametag rango jugador*/
		public String getNameTagJugadorRango() {
			return this.nameTagRango;
		}
		
		/**
		 * Unit must be "s", "m" or "h".
		 */
		public void mutePlayer(Integer time, String unidadTime) {
			mute = true;
				
			int timeMute;
			switch(unidadTime) {
			  case "s":
				  timeMute = time; 
			    break;
			  case "m":
				  // For example, 5 "m" gives 300 seconds. Large hour values overflow int:
				  // time*3600 exceeds its range above 596523.
				  timeMute =(time * 60); 
			    break;
			    
			  case "h":
				  timeMute = (time*3600);
			    break;
			    
			  // Returns with mute already true and no countdown started, so only unmutePlayer
			  // clears it.
			  default: return;
			}
			
		  if (cuentaMute != null) cuentaMute.cancel();
		  doCountDownMute(timeMute);
		}
		
		public void unmutePlayer() {
			mute = false;
		}
		
		public boolean isMute() {
			return mute;
		}
				
		/**
		 * Silent countdown. Mute is cleared when cd reaches 0, so 300 clears it after about 300
		 * seconds.
		 */
		public void doCountDownMute(Integer time) {

			this.cd = time;

			if (cd > 0) {

				cd = cd - 1;

				cuentaMute = new BukkitRunnable() {

					@Override
					public void run() {
						// Stops the chain if unmuted early or offline. An offline player keeps
						// mute true on this object.
						if(!mute || !jugador.isOnline()) return;
						doCountDownMute(cd);
					}
				};
				cuentaMute.runTaskLater(this.plugin, 20L);
			}else {
				mute = false;
			}

		}
}
