/*
 * Sends a once-a-second "return to lobby" countdown to every player in a world.
 */
package zaldelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class ContadorRetorno {

	private Zaldelix plugin;
	
	
	Integer cd;
	public ContadorRetorno(Zaldelix plugin) {
		this.plugin= plugin;
	}
	

	
	/**
	 * cd is shown and then decremented, and the next call runs 20 ticks later. A time of 3 shows
	 * 3, 2 and 1 and stops at 0 with no message.
	 */
	public void doCountDownParty(String world, Integer time) {

		this.cd = time;

		if (cd > 0) {
			displayCount(world);

			cd = cd - 1;

			new BukkitRunnable() {

				@Override
				public void run() {
					doCountDownParty(world, cd);
				}
			}.runTaskLater(this.plugin, 20L);
		}

	}
	
	public void displayCount(String world) {
		
		Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {
			if(plugin.idioma.equals("EN")) {player.sendMessage(ChatColor.WHITE + "Return to lobby in ... "+ " " + cd.toString() + " S");}
			else {player.sendMessage(ChatColor.WHITE + "Retorno al lobby en... "+ " " + cd.toString() + " S");}
			
		});
		
	}
	
	
}
