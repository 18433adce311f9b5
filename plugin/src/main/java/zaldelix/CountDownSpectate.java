/*
 * Runs a once-a-second "game starts in" countdown in a world. Each tick sends a chat line to every
 * player there and plays the countdown sound taken from the plugin config.
 */
package zaldelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class CountDownSpectate {
	private final Zaldelix plugin;
	private final int maxPlayers;
	

	Integer cd;
	String enable;
	int playerSpectando;

	public CountDownSpectate(Zaldelix plugin, int maxPlayers) {
		this.plugin = plugin;
		this.maxPlayers = maxPlayers;

	}

	/**
	 * Each call shows cd, decrements it and schedules the next call 20 ticks later. A time of 0 or
	 * less shows nothing.
	 */
	public void doCountDownSpectate(String world, Integer time) {

		this.cd = time;

		if (cd > 0) {
			displayCount(world);

			cd = cd - 1;

			new BukkitRunnable() {

				@Override
				public void run() {
					
					doCountDownSpectate(world, cd);
				}
			}.runTaskLater(this.plugin, 20L);
		}

	}
	
	public void displayCount(String world) {
		
		FileConfiguration config = plugin.getConfig();

		// Expects "Sounds.countdown" as "SOUND;volume;pitch" and re-reads it on every tick. The
		// volume is parsed as an int and the pitch as a float.
		String path = config.getString("Sounds.countdown");
		String[] arregloSonidos = path.split(";");
		Sound sound = Sound.valueOf(arregloSonidos[0]);
		int volumen = Integer.valueOf(arregloSonidos[1]);
		float pitch = Float.valueOf(arregloSonidos[2]);
		Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
			if(plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.YELLOW + "The game start in ... " + " " + cd.toString() + " S");}
			else {player.sendMessage(ChatColor.WHITE + "La partida empieza en... "+ " " + cd.toString() + " S");}
			player.playSound(player.getLocation(), sound, volumen, pitch);
		});
		
	}
	
	
	
}
