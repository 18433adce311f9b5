package zaldelix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Un equipo de una arena: su color (nombre de un ChatColor), su hueco (numero) en el menu de
 * equipos, sus jugadores, su spawn y su huevo. El equipo central es el de las arenas V2.
 */
public class Equipo {

    public int numero;
    public List<Jugador> players;
    private String color;
    private int maxPlayers;
    private Location spawn;
    private EggTeam egg;
    private boolean central;
    private EstadoEquipo estado;

    public Equipo(int numero, String color, int maxPlayers, Location spawn, EggTeam egg, boolean central) {
        this.numero = numero;
        this.color = color;
        this.maxPlayers = maxPlayers;
        this.spawn = spawn;
        this.egg = egg;
        this.central = central;
        this.players = new ArrayList<>();
        this.estado = EstadoEquipo.VIVO;
    }

    public String getColorEquipo() {
        return this.color;
    }

    public int getMaxPlayersEquipo() {
        return this.maxPlayers;
    }

    public int getPlayersInTeam() {
        return this.players.size();
    }

    // false si el equipo esta lleno
    public boolean addPlayerInEquipo(Player p, Jugador jog) {
        if (isPlayerInEquipo(p)) return true;
        if (players.size() >= maxPlayers) return false;
        jog.setTeamPlayer(this);
        players.add(jog);
        return true;
    }

    public boolean isPlayerInEquipo(Player p) {
        return getJugadorInEquipo(p) != null;
    }

    public void removePlayerInEquipo(Player p) {
        players.remove(getJugadorInEquipo(p));
    }

    public Jugador getJugadorInEquipo(Player p) {
        for (Jugador jog : players) {
            if (jog.getPlayerJugador().equals(p)) return jog;
        }
        return null;
    }

    public EggTeam getEggTeam() {
        return this.egg;
    }

    public boolean isCentralTeam() {
        return this.central;
    }

    public Location getSpawnEquipo() {
        return this.spawn;
    }

    public void setEstado(EstadoEquipo estado) {
        this.estado = estado;
    }

    /**
     * Lleva al jugador al spawn del equipo y le da el item de su kit. El encantamiento del kit es
     * un nombre de encantamiento o un valor de datos, como en el menu de kits.
     */
    @SuppressWarnings("deprecation")
    public void teleportPlayer(Jugador jog) {
        Player p = jog.getPlayerJugador();
        p.teleport(spawn);
        Kits kit = jog.getKit();
        if (kit == null) return;
        ItemStack item;
        if (kit.enchant.matches("-?\\d+")) {
            item = new ItemStack(kit.id_mat, 1, Short.parseShort(kit.enchant));
        } else {
            item = new ItemStack(kit.id_mat);
            ItemMeta meta = item.getItemMeta();
            meta.addEnchant(Enchantment.getByName(kit.enchant), kit.level, true);
            item.setItemMeta(meta);
        }
        p.getInventory().addItem(item);
    }
}
