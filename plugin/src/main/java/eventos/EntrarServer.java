/*
 * Gets each player who joins in the lobby world or an arena world ready for the main lobby. It
 * resets their state, teleports them and puts a map selector item in slot 0. It then builds a
 * fresh sidebar scoreboard. When plugin.conexionOk and plugin.enableSQL are both true, the
 * sidebar's game stats and the player's rank come from SQL; otherwise they come from
 * getAdminStats() and the ranks file. A timed rank that is past its end date is deleted from its
 * store instead of being shown. The rank result goes to addPlayerRangoInModalidad, and the new
 * board then gets a prefixed team for each online lobby player in jugadoresEnModalidad.
 */
package eventos;

import zaldelix.Zaldelix;
import zaldelix.JugadorRango;
import zaldelix.NameTagPrefix;
import zaldelix.Rango;
import zaldelix.Rangos;

import java.util.Date;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class EntrarServer
implements Listener {
    /**
     * Shared plugin object that supplies the arena worlds and locations, the language setting, the
     * SQL access and the loaded rank tables used throughout the join handling.
     */
    private final Zaldelix plugin;

    public EntrarServer(Zaldelix p) {
        this.plugin = p;
    }

    /**
     * Does all its work in one pass on the join event: it resets the player, builds the sidebar,
     * resolves the rank and then adds the teams. The board is set on the player only after all of
     * this.
     */
    @EventHandler
    public void playerEntra(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Players who join in any other world are left as they are. Joining in an arena world
        // still ends with a teleport to the main lobby location.
        if (p.getWorld().getName().equals(this.plugin.getAdminArenas().getWorldLobby()) || this.plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
            e.setJoinMessage("");
            FileConfiguration ranks = this.plugin.getFileRangos();
            Location loc = this.plugin.getAdminArenas().getLocationMainLobby();
            // The fall distance is cleared before the teleport, so a fall built up before the join
            // does not deal damage on arrival.
            p.setFallDistance(0.0f);
            p.setLevel(0);
            p.teleport(loc);
            p.setGameMode(GameMode.SURVIVAL);
            p.setHealth(20.0);
            p.setFoodLevel(20);
            // The inventory is cleared before slot 0 gets the selector, so the selector is the
            // only item left; armor is removed separately by quitarArmadura below.
            p.getInventory().clear();
            // The item is built from the numeric id 122. Its display name follows plugin.idioma:
            // "EN" gives English, and any other value gives Spanish.
            ItemStack item = new ItemStack(122);
            ItemMeta meta = item.getItemMeta();
            if (this.plugin.idioma.equals("EN")) {
                meta.setDisplayName(ChatColor.DARK_GREEN + "Select map");
            } else {
                meta.setDisplayName(ChatColor.DARK_GREEN + "Selecciona mapa");
            }
            item.setItemMeta(meta);
            p.getInventory().setItem(0, item);
            Zaldelix.quitarArmadura(p);
            // Removes each active potion effect by its type, so the player arrives in the lobby
            // with none.
            p.getActivePotionEffects().stream().forEach(effect -> p.removePotionEffect(effect.getType()));
            Sound sound = Sound.PORTAL_TRAVEL;
            int volumen = 10;
            float pitch = 2.0f;
            p.playSound(p.getLocation(), sound, volumen, pitch);
            ScoreboardManager manager = Bukkit.getScoreboardManager();
            // A new scoreboard is made on every join, so this player's sidebar and teams are their
            // own and are rebuilt from scratch each time they join.
            Scoreboard board = manager.getNewScoreboard();
            Objective o = board.registerNewObjective("lobby", "dummy");
            o.setDisplaySlot(DisplaySlot.SIDEBAR);
            o.setDisplayName(ChatColor.GOLD + "EGGWARS X PRO");
            // The sidebar orders entries by score, highest at the top. The setScore values below
            // only set each line's position, which puts the server address at the bottom with
            // score 1.
            Score score1 = o.getScore(ChatColor.GREEN + "" + this.plugin.ipServer);
            Score score2 = o.getScore(ChatColor.YELLOW + "----------------------");
            // This entry holds only a color code, so it shows as blank but differs from score12's
            // entry. Two entries with the same text would merge into one line.
            Score score3 = o.getScore(ChatColor.DARK_AQUA + "");
            Score score4 = null;
            Score score5 = null;
            Score score6 = null;
            Score score7 = null;
            Score score8 = null;
            // Each stat value is joined into the entry text, so a line such as "Kills: 5" is
            // itself the entry name. Every value is a separate SQL call keyed by the player's
            // UUID.
            if (this.plugin.conexionOk && this.plugin.enableSQL) {
                if (this.plugin.idioma.equals("EN")) {
                    score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + this.plugin.playerDataSQL.getGames(this.plugin.getMiConexion(), p.getUniqueId()));
                    score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + this.plugin.playerDataSQL.getDeaths(this.plugin.getMiConexion(), p.getUniqueId()));
                    score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + this.plugin.playerDataSQL.getKills(this.plugin.getMiConexion(), p.getUniqueId()));
                    score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + this.plugin.playerDataSQL.getWins(this.plugin.getMiConexion(), p.getUniqueId()));
                    score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + this.plugin.playerDataSQL.getEggsBroken(this.plugin.getMiConexion(), p.getUniqueId()));
                } else {
                    score4 = o.getScore(ChatColor.DARK_AQUA + "Partidas: " + ChatColor.GRAY + this.plugin.playerDataSQL.getGames(this.plugin.getMiConexion(), p.getUniqueId()));
                    score5 = o.getScore(ChatColor.DARK_AQUA + "Muertes: " + ChatColor.GRAY + this.plugin.playerDataSQL.getDeaths(this.plugin.getMiConexion(), p.getUniqueId()));
                    score6 = o.getScore(ChatColor.DARK_AQUA + "Asesinatos: " + ChatColor.GRAY + this.plugin.playerDataSQL.getKills(this.plugin.getMiConexion(), p.getUniqueId()));
                    score7 = o.getScore(ChatColor.DARK_AQUA + "Victorias: " + ChatColor.GRAY + this.plugin.playerDataSQL.getWins(this.plugin.getMiConexion(), p.getUniqueId()));
                    score8 = o.getScore(ChatColor.DARK_AQUA + "Huevos rotos: " + ChatColor.GRAY + this.plugin.playerDataSQL.getEggsBroken(this.plugin.getMiConexion(), p.getUniqueId()));
                }
            } else if (this.plugin.idioma.equals("EN")) {
                score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + this.plugin.getAdminStats().getPartidasPlayer(p));
                score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + this.plugin.getAdminStats().getMuertesPlayer(p));
                score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + this.plugin.getAdminStats().getKillsPlayer(p));
                score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + this.plugin.getAdminStats().getVictoriasPlayer(p));
                score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + this.plugin.getAdminStats().getEggRotosPlayer(p));
            } else {
                score4 = o.getScore(ChatColor.DARK_AQUA + "Partidas: " + ChatColor.GRAY + this.plugin.getAdminStats().getPartidasPlayer(p));
                score5 = o.getScore(ChatColor.DARK_AQUA + "Muertes: " + ChatColor.GRAY + this.plugin.getAdminStats().getMuertesPlayer(p));
                score6 = o.getScore(ChatColor.DARK_AQUA + "Asesinatos: " + ChatColor.GRAY + this.plugin.getAdminStats().getKillsPlayer(p));
                score7 = o.getScore(ChatColor.DARK_AQUA + "Victorias: " + ChatColor.GRAY + this.plugin.getAdminStats().getVictoriasPlayer(p));
                score8 = o.getScore(ChatColor.DARK_AQUA + "Huevos rotos: " + ChatColor.GRAY + this.plugin.getAdminStats().getEggRotosPlayer(p));
            }
            Score score9 = o.getScore(ChatColor.YELLOW + "________________________");
            Score score10 = null;
            Score score11 = null;
            if (this.plugin.idioma.equals("EN")) {
                score10 = o.getScore(ChatColor.GOLD + "Player Name: " + ChatColor.WHITE + p.getName());
                score11 = o.getScore(ChatColor.DARK_AQUA + "Rank:");
            } else {
                score10 = o.getScore(ChatColor.GOLD + "Jugador: " + ChatColor.WHITE + p.getName());
                score11 = o.getScore(ChatColor.DARK_AQUA + "Rango:");
            }
            Score score12 = o.getScore("");
            // From top to bottom the layout is: the blank line (13); the rank label and any rank
            // entry, which share 12; the player name (10); the underscore rule (9); eggs (8) down
            // to games (4); the blank line (3); the dashes (2); the address (1). The value 11 is
            // left unused.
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
            score12.setScore(13);
            // Ends up holding the SQL rank name, "default", a file rank's getNameRango(), or an
            // empty string. It stays empty when the ranks file has no entry for the player or a
            // timed file rank has expired.
            String rangoPlayer = "";
            if (this.plugin.conexionOk && this.plugin.enableSQL) {
                // Rank records in SQL are looked up by player name, while the stats above use the
                // UUID.
                boolean playerExisteSQL = this.plugin.playerDataSQL.jugadorTieneRango(this.plugin.getMiConexion(), p.getName());
                if (playerExisteSQL) {
                    String rangoSQL = this.plugin.playerDataSQL.getRangoSQL(this.plugin.getMiConexion(), p.getName());
                    rangoPlayer = rangoSQL;
                    String duration = this.plugin.playerDataSQL.getDurationRangoSQL(this.plugin.getMiConexion(), p.getName());
                    String fechaExpiracion = this.plugin.playerDataSQL.getExpiracionRangoSQL(this.plugin.getMiConexion(), p.getName());
                    // A duration of "-1" marks a permanent rank; only other durations have their
                    // end date checked, and a rank still in force is shown as a permanent one is.
                    if (!duration.equals("-1")) {
                        // The current time is taken as a string and parsed back with the same
                        // parseFecha used for the stored end date. Because after() is strict, a
                        // rank whose end equals the current moment is still in force.
                        Date dateExpiracion = Rangos.parseFecha(fechaExpiracion);
                        String fechaActual = Rangos.getFechaString();
                        Date fechaActualDate = Rangos.parseFecha(fechaActual);
                        if (fechaActualDate.after(dateExpiracion) && !duration.equals("-1")) {
                            if (this.plugin.idioma.equals("EN")) {
                                p.sendMessage("Your rank has expired");
                            } else {
                                p.sendMessage("Tu rango ha terminado");
                            }
                            // The expired record is deleted, so on the next join the lookup finds
                            // no rank and the player is shown as MEMBER.
                            this.plugin.playerDataSQL.deleteRegistroRango(this.plugin.getMiConexion(), p.getName());
                            NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                            // The expired rank no longer applies: the player has no rank, as at the next join.
                            rangoPlayer = "default";
                        }
                    }
                    // A rank is shown only if it has not expired and its SQL name is among the
                    // loaded ranks. If the name is not loaded, no rank entry appears under the
                    // label and rangoPlayer keeps the SQL name.
                    if (!rangoPlayer.equals("default") && this.plugin.getAdminRangos().rangos.containsKey(rangoSQL)) {
                        Rango rank = this.plugin.getAdminRangos().rangos.get(rangoSQL);
                        // The rank's name tag uses '&' color codes, which are translated for the
                        // sidebar entry. The prefix and the welcome text use the same tag.
                        Score rankScore = o.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
                        rankScore.setScore(12);
                        p.setScoreboard(board);
                        NameTagPrefix.setPrefix(p, rank.getNameTag());
                        if (this.plugin.idioma.equals("EN")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fBienvenido " + rank.getNameTag() + " " + p.getName()));
                        }
                    }
                } else {
                    // A player with no SQL rank record is shown in gray as MEMBER, or MIEMBRO in
                    // Spanish, gets the default prefix and counts as "default".
                    Score rankScore;
                    if (this.plugin.idioma.equals("EN")) {
                        rankScore = o.getScore(ChatColor.GRAY + "MEMBER");
                    } else {
                        rankScore = o.getScore(ChatColor.GRAY + "MIEMBRO");
                    }
                    rankScore.setScore(12);
                    p.setScoreboard(board);
                    NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                    rangoPlayer = "default";
                }
            } else if (ranks.contains("Ranks." + p.getName())) {
                if (this.plugin.getAdminRangos().rangos.containsKey(ranks.getString("Ranks." + p.getName() + ".rank"))) {
                    // Unlike the SQL path, rangoPlayer here takes the rank object's own name
                    // rather than the stored string.
                    Rango rank = this.plugin.getAdminRangos().rangos.get(ranks.getString("Ranks." + p.getName() + ".rank"));
                    rangoPlayer = rank.getNameRango();
                    String fechaExpir = ranks.getString("Ranks." + p.getName() + ".end");
                    String duration = ranks.getString("Ranks." + p.getName() + ".duration");
                    if (!duration.equals("-1")) {
                        Date dateExpiracion = Rangos.parseFecha(fechaExpir);
                        String fechaActual = Rangos.getFechaString();
                        Date fechaActualDate = Rangos.parseFecha(fechaActual);
                        // The end date is compared the same way as on the SQL path: "-1" skips the
                        // check, and only a current time strictly after the end counts as expired.
                        if (fechaActualDate.after(dateExpiracion) && !duration.equals("-1")) {
                            if (this.plugin.idioma.equals("EN")) {
                                p.sendMessage("Your rank has expired");
                            } else {
                                p.sendMessage("Tu rango ha terminado");
                            }
                            // Setting the section to null removes the player's whole entry.
                            // saveRangos is then called on the changed configuration.
                            ranks.set("Ranks." + p.getName(), null);
                            this.plugin.saveRangos();
                            NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                            // The expired rank no longer applies: the player has no rank, as at the next join.
                            rangoPlayer = "";
                        }
                    }
                    // A permanent rank, or a timed one still in force, is shown.
                    if (!rangoPlayer.isEmpty()) {
                        Score rankScore = o.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
                        rankScore.setScore(12);
                        p.setScoreboard(board);
                        NameTagPrefix.setPrefix(p, rank.getNameTag());
                        if (this.plugin.idioma.equals("EN")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fBienvenido " + rank.getNameTag() + " " + p.getName()));
                        }
                    }
                } else {
                    // If the stored rank name is not among the loaded ranks, the player is shown
                    // as MEMBER but keeps the file entry.
                    Score rankScore;
                    if (this.plugin.idioma.equals("EN")) {
                        rankScore = o.getScore(ChatColor.GRAY + "MEMBER");
                    } else {
                        rankScore = o.getScore(ChatColor.GRAY + "MIEMBRO");
                    }
                    rankScore.setScore(12);
                    p.setScoreboard(board);
                    NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                    rangoPlayer = "default";
                }
            }
            // This runs before the team loop below, which reads jugadoresEnModalidad.
            this.plugin.addPlayerRangoInModalidad(p, rangoPlayer);
            for (JugadorRango jogRang : this.plugin.jugadoresEnModalidad) {
                // Players who are offline are dropped from the shared list as the loop reaches
                // them.
                if (!jogRang.jugador.isOnline()) {
                    this.plugin.jugadoresEnModalidad.remove(jogRang);
                    continue;
                }
                // Only players currently in the lobby world get a team on this board.
                if (!jogRang.jugador.getWorld().getName().equals(this.plugin.getAdminArenas().getWorldLobby())) continue;
                // Each team is named after a player's name and is reused if it already exists, so
                // each name gets at most one team on the board.
                Team team = board.getTeam(jogRang.jugador.getName());
                if (team == null) {
                    team = board.registerNewTeam(jogRang.jugador.getName());
                }
                // The team prefix is the rank tag stored for that player, which puts their rank in
                // front of their name as this player sees it.
                team.setPrefix(jogRang.nameTagRango);
                team.addEntry(jogRang.jugador.getName());
            }
            // Sets the board even where no rank branch did so, as when a timed rank has expired,
            // an SQL rank is not loaded or the ranks file has no entry. In the other cases the
            // board is set again, now with the teams added.
            p.setScoreboard(board);
        }
    }
}
