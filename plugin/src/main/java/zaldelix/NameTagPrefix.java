package zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Pone el prefijo del rango delante del nombre de un jugador en los boards de los jugadores online.
 */
public class NameTagPrefix {

    public static void setPrefix(Player p, String prefix) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            Scoreboard board = player.getScoreboard();
            Team team = board.getTeam(p.getName());
            if (team == null) {
                team = board.registerNewTeam(p.getName());
            }
            team.setPrefix(ChatColor.translateAlternateColorCodes('&', prefix));
            team.addEntry(p.getName());
        }
    }
}
