/*
 * Handles non-operator chat and lobby commands: private messages and replies with copies to spies,
 * global chat, cheat reports, muting, the kit menu, leaving an arena, and the spy, vanish and fly
 * toggles. Permission checks compare the sender's rank with the entry stored under the command's
 * key in plugin.adminRangos.permisos. /msg and /r share state through JugadorRango: delivering a
 * message records the sender on the recipient, and the recipient's next /r reads it. avisarEspias
 * forwards each delivered private message to players who turned listen mode on with /spy.
 */
package zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Every command here assumes the sender is a player, because of the cast in onCommand. Each branch
 * tests the command name on its own. A command that ran returns true; the paths that return false
 * (no arguments, no permission, /stats) get the command's usage text from Bukkit.
 */
public class ComandosNoOp implements CommandExecutor {
 // clase para ejecutar commands basicos y no OP
    private final Zaldelix plugin;
    /**
     * A field rather than a local because the lambdas below cannot assign a local. /msg and /r
     * reset it, and it is set when a recipient is found.
     */
    private boolean isOnline;

    public ComandosNoOp (Zaldelix plugin) {
        this.plugin = plugin;
    }

    // Players in listen mode (/spy) get a copy of each private message between two other players.
    private void avisarEspias(Player from, Player to, String mensaje) {
        for (JugadorRango jog : plugin.jugadoresEnModalidad) {
            // The sender and the recipient are skipped, so neither gets a spy copy of their own
            // conversation.
            if (jog.getModoEscuchaPlayer() && jog.jugador != from && jog.jugador != to) {
                jog.jugador.sendMessage(ChatColor.DARK_GRAY + "[SPY] " + from.getName() + " -> " + to.getName() + ": " + mensaje);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player)sender;
        String comando = cmd.getName();
// MSG
        if (comando.equalsIgnoreCase("msg")  && args.length < 100  ) {
            isOnline = false;
            if (args.length == 0 ) return false;
            final String playername = args[0];
            // Targeting yourself returns false, so the usage text is shown.
            if (playername.equals(p.getName())) return false;
            final Sound sound = Sound.VILLAGER_YES;
            final int volumen = 10;
            final float pitch = 2.0f;
            // The recipient must match the name exactly, case included. The text is args[1]
            // onward, each word followed by a space: "/msg Bob hi there" sends "hi there ".
            Bukkit.getServer().getOnlinePlayers().forEach( player1->{
                          if (player1.getName().equals(playername) ) {
                              String mensaje = "";
                              for (int i = 1; i < args.length; i++) {
                                 mensaje = mensaje.concat(args[i]).concat(" ");  
                                }
                           player1.sendMessage(ChatColor.GOLD + "[" + ChatColor.WHITE + p.getName() + ChatColor.GOLD + "]" + ChatColor.DARK_RED + "->" + ChatColor.YELLOW + "(you) " + ChatColor.GRAY + mensaje);
                               player1.playSound(player1.getLocation(), sound, volumen, pitch);
                            p.sendMessage(ChatColor.YELLOW + "(you)" + ChatColor.DARK_RED + "->" + ChatColor.GOLD + "[" + ChatColor.WHITE + player1.getName() + ChatColor.GOLD + "] " +ChatColor.GRAY + mensaje);
                            isOnline = true;
                            avisarEspias(p, player1, mensaje);
                            JugadorRango jogDestinatario = plugin.getJugadorRangoJugadoresEnModalidad(player1); 
                             jogDestinatario.setUltimoPlayerMeEnvioMsg(p.getName()); //set msg for command /r
                       }
              
             });
            // Only reached with no exact name match among online players.
            if (!isOnline) p.sendMessage(ChatColor.DARK_RED + "The player is offline");
        }
// REPLY  
         if (comando.equalsIgnoreCase("r")  && args.length < 100  ) {
            isOnline = false;
            if (args.length == 0 ) return false;
            // The target is whoever last messaged this player through /msg or /r; with nobody yet,
            // the reply finds no one online.
            JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
            final String playername = jog.getUltimoPlayerMeEnvioMsg();
            // Returns false if the stored last sender is this player.
            if (p.getName().equals(playername)) return false;
            final Sound sound = Sound.VILLAGER_YES;
            final int volumen = 10;
            final float pitch = 2.0f;
            Bukkit.getServer().getOnlinePlayers().forEach( player1->{
                          if (player1.getName().equals(playername) ) {
                              String mensaje = "";
                              for (int i = 0; i < args.length; i++) {
                                 mensaje = mensaje.concat(args[i]).concat(" ");  
                                }
                           player1.sendMessage(ChatColor.GOLD + "[" + ChatColor.WHITE + p.getName() + ChatColor.GOLD + "]" + ChatColor.DARK_RED + "->" + ChatColor.YELLOW + "(you) " + ChatColor.GRAY + mensaje);
                               player1.playSound(player1.getLocation(), sound, volumen, pitch);
                            p.sendMessage(ChatColor.YELLOW + "(you)" + ChatColor.DARK_RED + "->" + ChatColor.GOLD + "[" + ChatColor.WHITE + player1.getName() + ChatColor.GOLD + "] " +ChatColor.GRAY + mensaje);
                            isOnline = true;
                            avisarEspias(p, player1, mensaje);
                           JugadorRango jogDestinatario = plugin.getJugadorRangoJugadoresEnModalidad(player1);
                           jogDestinatario.setUltimoPlayerMeEnvioMsg(p.getName());
                       }
              
             });
            if (!isOnline) p.sendMessage(ChatColor.DARK_RED + "The player is offline");
         }
// global
        if(comando.equalsIgnoreCase("g")) {
            JugadorRango jogEnvia = plugin.getJugadorRangoJugadoresEnModalidad(p);
            // Muted senders get false and so see the usage text.
            if (jogEnvia.isMute()) return false;
            if (args.length < 100  ) {
                if (args.length == 0) return false;
                    String rank = plugin.getRangoJugadoresEnModalidad(p);
                    Permisos permiso = plugin.adminRangos.permisos.get("g");
                    if (permiso.playerTienePermiso(rank)) {
                         // The message is built inside the loop for each recipient. A failure for
                         // one player is swallowed so the others still receive it.
                         Bukkit.getServer().getOnlinePlayers().forEach( player1->{ 
                             try {
                                 String mensaje = "";
                                 for (int i = 0; i < args.length; i ++ )
                                     mensaje = mensaje.concat(args[i]).concat(" ");  
                            player1.sendMessage(ChatColor.GOLD + "[" +jogEnvia.rango + ChatColor.WHITE +p.getName() + ChatColor.GOLD + "]" + ChatColor.GOLD + ChatColor.BOLD + ">>>>> " + ChatColor.WHITE +  mensaje);
                             }catch(Exception e) {}
                                 }
                        );
                  }
            }
        }
//COMANDO KIT 
        if (comando.equalsIgnoreCase("kit")) {
                String world = p.getWorld().getName();
                if (plugin.getAdminArenas().isWorldArena(world)) {
                    Arena arena = plugin.getAdminArenas().arenas.get(p.getWorld().getName());
                    if (arena.getEstadoArena().equals(EstadoPartida.JUGANDO)) {
                        plugin.getAdminInventario().openInventarioSelectKit(p);
                    }
                }   
        }
        
//COMANDO MUTE
        if (comando.equalsIgnoreCase("mute")) {
            // The warning does not return, so with fewer than three arguments the index reads
            // below fail into the catch and the sender also sees Mute error.
            if (args.length < 3) p.sendMessage(ChatColor.RED + "No hay suficientes argumentos");
            try {
            
            Player player = Bukkit.getPlayer(args[0]);    
            JugadorRango jogMuteado = plugin.getJugadorRangoJugadoresEnModalidad(player);         
            String playername =  args[0];
            // Arguments are player name, amount and unit; a non-numeric amount throws into the
            // catch.
            Integer time =  Integer.valueOf(args[1]);
            String unidad =  args[2];
            String rank = plugin.getRangoJugadoresEnModalidad(p);
            Permisos permiso = plugin.adminRangos.permisos.get("mute");
            // Without the mute permission nothing happens and no message is sent.
            if (permiso.playerTienePermiso(rank)){
                jogMuteado.mutePlayer(time, unidad);
                Bukkit.getServer().getOnlinePlayers().forEach(player2->player2.sendMessage(ChatColor.WHITE+playername + ChatColor.DARK_GRAY + " has been muted " + ChatColor.YELLOW + time + unidad  + ChatColor.DARK_GRAY +" by " + ChatColor.AQUA + p.getName()));
                                                             
            }
            } catch(Exception e){ p.sendMessage("Mute error");}
        }
// RETURN TO MAINLOBBY
                    if (comando.equalsIgnoreCase("exit") && args.length == 0) {
                            String world = p.getWorld().getName();
                            if (plugin.getAdminArenas().isWorldArena(world)) {
                             
                                 p.setHealth(20);
                                 p.setFoodLevel(20);
                                 p.setLevel(0);
                                 p.getInventory().clear();
                                 Zaldelix.quitarArmadura(p);
                                 p.teleport(plugin.getAdminArenas().locMainLobby);
                                
                        }         
           }
// ac report
                if(comando.equalsIgnoreCase("ac") && args.length < 100  ) {
                    if (args.length == 0) return false;
                    JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
                    Bukkit.getServer().getOnlinePlayers().forEach( player1->{ 
                        try {
                             JugadorRango jogDest =  plugin.getJugadorRangoJugadoresEnModalidad(player1);
                             String mensaje = "";
                             for (int i = 0; i < args.length; i ++ )
                                 mensaje = mensaje.concat(args[i]).concat(" ");  
                            // The sender's echo goes out once, on his own turn in the loop.
                            if (player1 == p) p.sendMessage("" + ChatColor.RED +ChatColor.BOLD + "ac report -> "  + ChatColor.WHITE + mensaje);
                            String rank = plugin.getRangoJugadoresEnModalidad(player1);
                            Permisos permiso = plugin.adminRangos.permisos.get("ac");
                            if (permiso.playerTienePermiso(rank)) {
                                player1.sendMessage(ChatColor.GOLD + "[" +jog.rango + ChatColor.WHITE +p.getName() + ChatColor.GOLD + "]" + ChatColor.RED + ChatColor.BOLD + "ac report -> " + ChatColor.WHITE +  mensaje);
                           }
                        }catch(Exception e) {}
                            }
                    );
                }
// escuchar chat spys
            if (comando.equalsIgnoreCase("spy") && args.length == 0) {
                String rank = plugin.getRangoJugadoresEnModalidad(p);
                Permisos permiso = plugin.adminRangos.permisos.get("spy");
                if (!permiso.playerTienePermiso(rank)) return false;
                JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
                jog.setOnModoEscuchaPlayer();
                p.sendMessage("Listener chat mode ON");
            }
//dejar de escuchar chat spyes
            if (comando.equalsIgnoreCase("nospy") && args.length == 0) {
                // Turning listen mode off checks the same spy permission as turning it on.
                Permisos permiso = plugin.adminRangos.permisos.get("spy");
                String rank = plugin.getRangoJugadoresEnModalidad(p);
                if (!permiso.playerTienePermiso(rank)) return false;
               JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
                jog.setOffModoEscuchaPlayer();
                p.sendMessage("Listener chat mode OFF");
            }
    // MODO VANISH 
              if (comando.equalsIgnoreCase("vanish") && args.length == 0) {
                  Permisos permiso = plugin.adminRangos.permisos.get("vanish");
                String rank = plugin.getRangoJugadoresEnModalidad(p);
                if (!permiso.playerTienePermiso(rank)) return false;
                 
                   String world = p.getWorld().getName(); 
                   if (plugin.getAdminArenas().getWorldLobby().equals(world)) {
                        plugin.setModoGodJugadorModalidad(p);
                        Bukkit.getServer().getOnlinePlayers().stream().forEach(player1 ->{
                            player1.hidePlayer(p);
                        });
                        p.sendMessage("MODE VANISH ON");
                        p.setAllowFlight(true);
                   }       
              }
                        //NO VANISH
              if (comando.equalsIgnoreCase("novanish") && args.length == 0) {
                String world = p.getWorld().getName();    
                  if (plugin.getAdminArenas().getWorldLobby().equals(world)) {
                        plugin.removeModoGodJugadorModalidad(p);
                        Bukkit.getServer().getOnlinePlayers().stream().forEach(player1 ->{
                        player1.showPlayer(p);
                        });
                        p.sendMessage("MODE VANISH OFF");
                        p.setAllowFlight(false);
                        p.setFallDistance(0);
                    }     
              }
                    //EGGFLY
             if (comando.equalsIgnoreCase("eggfly") && args.length == 0) {
               String world = p.getWorld().getName();    
               if (world.equals( plugin.getAdminArenas().getWorldLobby())) {
                    String rank = plugin.getRangoJugadoresEnModalidad(p);
                    Permisos permiso = plugin.adminRangos.permisos.get("fly");
                    if (!permiso.playerTienePermiso(rank)) return false;
                    p.sendMessage("You can fly");
                    p.setAllowFlight(true);
                }
            }   
//stats
        if (cmd.getName().equalsIgnoreCase("stats")) {
            p.sendMessage("Probadno no opedd");
           return false;
        }
            
            // Every other path returns true, including branches that did nothing.
            return true;
    }
}
