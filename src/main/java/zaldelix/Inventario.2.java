package zaldelix;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

@SuppressWarnings("deprecation")
public class Inventario {
    private int indice=0;
    private Zaldelix plugin;
    public void openIncreaseGenerator(Player p, Location loc, ItemStack item, int level) { 
        String nombre_inventario=null;
        String x, y, z;
        x= String.valueOf(loc.getBlockX());
        y= String.valueOf(loc.getBlockY());
        z= String.valueOf(loc.getBlockZ());
        switch(item.getType().name()){
        case "IRON_INGOT":
                // The title carries the generator's block coordinates, comma-separated after the
                // label, so each generator gets a distinct title.
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6IRON GENERATOR &8,"+x+","+y+","+z);
            break;
        case "GOLD_INGOT":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6GOLD GENERATOR &8,"+x+","+y+","+z);
            break;
        case "DIAMOND":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6DIAMOND &8,"+x+","+y+","+z);
            break;
        default:
            p.sendMessage("Error 404");
        }
        Inventory inv = Bukkit.createInventory(null, 3*9,nombre_inventario);
        ItemMeta meta = item.getItemMeta();
        String levelText, nextLevelText, nextTime, actualTime;
        // Level 0 is shown as deactivated, while the next level is still level + 1, so upgrading
        // from 0 targets level 1.
        if(level==0){
            levelText="Desactivated";
        }else{
            levelText=String.valueOf(level);
        }
        nextLevelText=String.valueOf(level+1);
        nextTime=plugin.getAdminGens().getNexTimGenerator(loc);
        actualTime=plugin.getAdminGens().getActualTimeGenerator(loc);
        meta=item.getItemMeta();
        List< String> lore = new ArrayList<>();
        // Any language value other than "EN" falls through to the Spanish texts; the same rule
        // holds in every menu here.
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5"+item.getType().name()+"&6  "+levelText));
            lore.add(ChatColor.translateAlternateColorCodes('&'," "));
            lore.add(ChatColor.translateAlternateColorCodes('&',"&4Actual interval: &2"+actualTime));
        }else{
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5"+item.getType().name()+"&6  "+levelText));
            lore.add(ChatColor.translateAlternateColorCodes('&'," "));
            lore.add(ChatColor.translateAlternateColorCodes('&',"&4Intervalo actual: &2"+actualTime));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        // In the 27-slot grid, slot 11 and slot 15 sit on the middle row, the current state on the
        // left and the upgrade cost on the right.
        inv.setItem(11, item);
        // Only the highest-level branch below reuses this emptied list; the other branch replaces
        // it with a fresh one.
        lore.clear();
        // The upgrade key is the material name joined to the next level, so IRON_INGOT at level 1
        // looks up "IRON_INGOT2", and a diamond generator at level 0 looks up "DIAMOND1".
        String id_upgrade=item.getType().name().concat(nextLevelText);
        int id_mat=plugin.getAdminGens().getIdMaterialUpgrades(id_upgrade);
        int amount_up=plugin.getAdminGens().getAmountUpgrades(id_upgrade);
        // The bottle count mirrors the current level, so level 2 shows two bottles.
        item= new ItemStack(Material.EXP_BOTTLE,level,(short)0);
        meta= item.getItemMeta();
        // This stack exists only to turn the upgrade material id into a name for the cost text.
        ItemStack itemmoneda=new ItemStack(id_mat);
        // A material id of 0 means no upgrade entry was found for that key, and the slot then
        // reports the highest level instead of a cost.
        if(id_mat!=0){
            if(plugin.idioma.equals("EN")){
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5Need &4"+amount_up+"&3 "+itemmoneda.getType().name()+"&5 for upgrade"));
                lore=new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&',"&4Upgrade to: &2"+nextTime));
            }else{
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5Necesitas &4"+amount_up+"&3 "+itemmoneda.getType().name()+"&5 para subir nivel"));
                lore=new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&',"&4Siguiente nivel: &2"+nextTime));
            }
        }else{
            if(plugin.idioma.equals("EN")){
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5Level Generator is 3"));
                lore.add(ChatColor.translateAlternateColorCodes('&',""));
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&',"&4 3 is the highest level "));
            }else{
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5En nivel del generador es 3"));
                lore.add(ChatColor.translateAlternateColorCodes('&',""));
                lore.add(ChatColor.translateAlternateColorCodes('&'," "));
                lore.add(ChatColor.translateAlternateColorCodes('&',"&4 3 es el mayor nivel "));
            }
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(15, item);
        p.openInventory(inv);
    }
    public void preInventarioSelectTeam(Player p){
       // Clearing first means only the four lobby items remain, in hotbar slots 0, 3, 5 and 8.
       p.getInventory().clear();
       ItemStack item = new ItemStack(Material.NETHER_STAR);
       ItemMeta meta = item.getItemMeta();
       if(plugin.idioma.equals("EN"))
            meta.setDisplayName("§2Select team");
       else
            meta.setDisplayName("§2Seleccionar equipo");
       item.setItemMeta(meta);
       p.getInventory().setItem(0, item);
       item = new ItemStack(Material.SLIME_BALL);
       meta= item.getItemMeta();
       if(plugin.idioma.equals("EN"))
            meta.setDisplayName("§4Exit");
       else
            meta.setDisplayName("§4Salir");
       item.setItemMeta(meta);
       p.getInventory().setItem(8, item);
       item = new ItemStack(Material.ENDER_CHEST);
       meta= item.getItemMeta();
       meta.setDisplayName("§4Kits");
       item.setItemMeta(meta);
       p.getInventory().setItem(3, item);
       item = new ItemStack(Material.WATCH);
       meta= item.getItemMeta();
       if(plugin.idioma.equals("EN"))
            meta.setDisplayName("§4Game Options");
       else
            meta.setDisplayName("§4Opciones de juego");
       item.setItemMeta(meta);
       p.getInventory().setItem(5, item);
       Inventory inv=p.getInventory();
       p.openInventory(inv);
       p.closeInventory();
    }
    
    public void openInvetarioSelecTeam(Player p, Arena arena){
        int equipos=arena.getAmountTeamsInArena();
        // Bukkit needs a multiple of 9, so this adds a row above whole rows used: 0 to 8 teams
        // give 9 slots, 9 teams give 18, 17 give 18.
        int tamInventory = ((equipos/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECT TEAM"));
        else
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR EQUIPO"));
        ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
        List< String> lore = new ArrayList<>();
        // One stack, one meta and one lore list serve every team; each pass resets colour, name,
        // lore and enchant state before the stack is placed.
        LeatherArmorMeta lam = (LeatherArmorMeta)item.getItemMeta();
        arena.equipos.forEach((index,valor)->{
        Equipo e= arena.equipos.get(index);
        String color=e.getColorEquipo();
        lam.setColor(parseColor(color));
        item.setItemMeta(lam);
        ItemMeta meta=item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            // The team colour string has to be the exact name of a ChatColor constant, or valueOf
            // throws and the menu never opens.
            meta.setDisplayName(ChatColor.valueOf(color)+"TEAM "+color);
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"Players for team= "+e.getMaxPlayersEquipo()));
        }
        else{
           meta.setDisplayName(ChatColor.valueOf(color)+"EQUIPO "+color);
           lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"Jugadores por equipo= "+e.getMaxPlayersEquipo())); 
        }
        for (int j = 0; j < e.players.size(); j++) {
            Jugador player=e.players.get(j);
            // Empty seats in the player list are skipped, so the lore lists only real players.
            if(player!=null)
                lore.add(ChatColor.valueOf(color)+player.getNombreJugador());
        }
        if(e.isCentralTeam())
            meta.addEnchant(Enchantment.DAMAGE_ALL,0, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        item.setItemMeta(meta);
        // Placement follows the team's own number rather than the iteration order, so every team
        // number has to fall below the inventory size.
        inv.setItem(e.numero,item);
        });
        p.openInventory(inv);
    }
    public void openInvetarioSelectMap(Player p){
        int amountArenas=plugin.adminArenas.arenas.size();
        // The same row rounding applies: up to 8 arenas fit in one row of 9.
        int tamInventory = ((amountArenas/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECT MAP"));
        else
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR MAPA"));
        ItemStack item= new ItemStack(Material.EYE_OF_ENDER);
        List< String> lore = new ArrayList<>();
        // A field counter is used because the lambda cannot change a local; it is reset here so
        // each opening starts at slot 0 and follows the map's iteration order.
        indice=0;
        plugin.adminArenas.arenas.forEach((index,valor)->{
            Arena a=plugin.adminArenas.arenas.get(index);
            String nameArena=a.getArena();
            ItemMeta meta=item.getItemMeta();
            meta.setDisplayName(ChatColor.WHITE+nameArena);
            lore.clear();
            if(plugin.idioma.equals("EN"))
                lore.add(ChatColor.translateAlternateColorCodes('&',"Players= "+a.getCantidaMaximaJugadores()));
            else
                lore.add(ChatColor.translateAlternateColorCodes('&',"Jugadores= "+a.getCantidaMaximaJugadores()));
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(indice,item);
            indice++;
        });
        p.openInventory(inv);
    }
    public void openInvetarioSelectKit(Player p){
        int amountKits=plugin.getAdministradorDeKits().kitsMap.size();
        // The same row rounding applies, based on the number of kits.
        int tamInventory = ((amountKits/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECT KIT"));
        else
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR KIT"));

        plugin.getAdministradorDeKits().kitsMap.forEach((index,valor)->{
            Kits kit=plugin.getAdministradorDeKits().kitsMap.get(index);
            String encantamiento=kit.enchant;
            // Numeric material ids are deprecated Bukkit constructors, which is what the
            // class-level suppression covers.
            ItemStack item = new ItemStack(kit.id_mat);
            List< String> lore = new ArrayList<>();
            ItemMeta meta=item.getItemMeta();
            meta=item.getItemMeta();
            if(plugin.idioma.equals("EN"))
                meta.setDisplayName("Kits for: "+kit.getRangosKit(index));
            else
                meta.setDisplayName("Kits para: "+kit.getRangosKit(index));
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"&3 "+kit.name));
            lore.add(ChatColor.translateAlternateColorCodes('&',"&5 "+kit.surname));
            Integer level=kit.level;
            // The kit's enchant value is either an enchantment name or a number; a non-zero number
            // is a data value that rebuilds the stack, and 0 adds nothing.
            if(!isNumeric(encantamiento)){
                meta.addEnchant(Enchantment.getByName(encantamiento),level,true);
            }else{
               if(Integer.valueOf(encantamiento)!=0){
                  int valorEnc=Integer.valueOf(encantamiento);
                  // The replacement stack still receives the meta taken from the first stack, so
                  // name and lore carry over.
                  item = new ItemStack(kit.id_mat,1,(short)valorEnc);
               }
            }
            meta.setLore(lore);
            item.setItemMeta(meta);
            // The kit's map key doubles as its slot, so keys must parse as integers below the
            // inventory size.
            inv.setItem(Integer.valueOf(index), item);
        });
        p.openInventory(inv);
    }
    /**
     * This accepts an optional sign and values within int range only; overflow, blanks and null
     * all count as non-numeric.
     */
    private static boolean isNumeric(String cadena){
        try {
            Integer.parseInt(cadena);
            return true;
        }catch (NumberFormatException nfe){
            return false;
        }
    }
    
    /**
     * Eight categories fill slots 0 to 7 of the first row; the second row of the 18 slots stays
     * empty.
     */
    public void openShop(Player p){
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 2*9,ChatColor.translateAlternateColorCodes('&',"&2SHOP"));
        else
            inv = Bukkit.createInventory(null, 2*9,ChatColor.translateAlternateColorCodes('&',"&2TIENDA"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Blocks");
        else
            meta.setDisplayName("Bloques");
        List< String> lore = new ArrayList<>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change Iron for Blocks"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia hierro por bloques"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        item = new ItemStack(Material.IRON_CHESTPLATE);
        lore= new ArrayList<>();
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Armors");
        else
            meta.setDisplayName("Armaduras");
        lore.clear();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for armors"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por armaduras"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Swords");
        else
            meta.setDisplayName("Espadas");
        lore= new ArrayList<>();
        if(plugin.idioma.equals("EN")){
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for swords"));
        }else{
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por espadas"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName("Bows");
        }else{
            meta.setDisplayName("Arcos");
        }
        lore= new ArrayList<>();
        if(plugin.idioma.equals("EN")){
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for bows"));
        }else{
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por arcos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName("Pickases");
        }else{
            meta.setDisplayName("Picos");
        }
        lore=new ArrayList<>();
        if(plugin.idioma.equals("EN")){
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for pickases"));
        }else{
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por picos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);
        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName("Bows");
        }else{
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<>();
        if(plugin.idioma.equals("EN")){
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for food"));
        }else{
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por comida"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName("Potions");
        }else{
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<>();
        if(plugin.idioma.equals("EN")){
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for potiones"));
        }else{
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por pociones"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);
        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName("Miscellaneus");
        }else{
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for"+"objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        p.openInventory(inv);
    }
    /*FIN INVENTARIOS*/
}
