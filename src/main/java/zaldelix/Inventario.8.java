package zaldelix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Builds the shop and vote menus. The elementos map holds the shop entries; only their values are
 * read, never their keys.
 */
public class Inventario {

  
    private Zaldelix plugin;
    public Map<String,Elementos> elementos;  

    /**
     * Opens the ArmorsOP shop. The player must be in an arena registered under their world's name
     * and belong to a team there, because the team color is read before any item is built.
     */
    public void openInventarioArmorsOP(Player p) {
        String world=p.getWorld().getName();
        Arena arena=plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        Inventory inv;
        // Any language value other than "EN" gives the Spanish texts.
        if(plugin.idioma.equals("EN")){
            inv=Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));
        }else{
            inv=Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', "&2ARMADURAS"));
        }
        
        ItemStack itemInv;
        List<String> lore;
        ItemMeta meta;
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        ItemStack item=new ItemStack(Material.SANDSTONE);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change Iron for Blocks"));
        } else {
           lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia hierro por bloques")); 
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        // Slots 0 to 7 hold the category icons. Slot 8 stays empty, and the items for sale start
        // at slot 9.
        inv.setItem(0,item);
        
        item=new ItemStack(Material.IRON_CHESTPLATE);
        lore = new ArrayList<>();
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Armors");
        } else {
            meta.setDisplayName("Armaduras");
        }
        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for armors"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por armaduras"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
       
        item=new ItemStack(Material.STONE_SWORD);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Swords");
        } else {
            meta.setDisplayName("Espadas");
        }
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2,item);
        
        item=new ItemStack(Material.BOW);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3,item);
        
        
        item=new ItemStack(Material.DIAMOND_PICKAXE);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4,item);
        
        item=new ItemStack(Material.COOKED_BEEF);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5,item);
        
        item=new ItemStack(Material.POTION);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
       
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6,item);
        
        item=new ItemStack(Material.ENDER_CHEST);
        meta=item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
       
        lore=new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                     + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7,item);
       
        // Every entry is visited, but only those with tipo "ArmorsOP" are placed. An item goes in
        // slot 9 + index, so in this 27-slot menu its index must stay within 0..17.
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento=(Elementos)e.getValue();
            if(elemento.tipo.equals("ArmorsOP")){
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // An encantamiento of "0" means a plain item. A numeric string such as "5" becomes
                // the stack's data value 5. Any other string is looked up as an enchantment name.
                if (!"0".equals(elemento.encantamiento)) {
                    if (isNumeric(elemento.encantamiento)) {
                        itemInv = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        itemInv = new ItemStack(itemCompra);
                        meta = itemInv.getItemMeta();
                        // The final true allows levels above the vanilla maximum for that
                        // enchantment.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        itemInv.setItemMeta(meta);
                    }
                } else {
                    itemInv = new ItemStack(itemCompra);
                }
                // Leather pieces are dyed with the buyer's team color. This happens before the
                // display name is set, so the color stays on the meta read back below.
                if (elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE)
                    || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) {
                LeatherArmorMeta lam = (LeatherArmorMeta) itemInv.getItemMeta();
                lam.setColor(parseColor(color));
                itemInv.setItemMeta(lam);
                }
            
                meta = itemInv.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // With amount 1, name "Helmet", price 4 and currency IRON_INGOT, this reads "1
                    // Helmet for 4 IRON_INGOT" in color. The material prints as its enum name.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                itemInv.setItemMeta(meta);
                inv.setItem(9+elemento.index,itemInv);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }   
    // Takes the amount only from the first stack of the given material.
    public static void remove(Inventory inventory, Material mat, int amount) {
        ItemStack air = new ItemStack(Material.AIR);
        ItemStack[] contents = inventory.getContents();
        int newAmount = 0;
        for (int i = 0; i < contents.length; i++) {
            ItemStack item = contents[i];
            if (item == null || !item.getType().equals(mat)) {
                continue;
            }
            newAmount = item.getAmount() - amount;
            item.setAmount(newAmount);
            // The slot is cleared when the stack runs out. With a stack of 3 and amount 5,
            // newAmount is -2. The slot becomes air, and the other 2 are not taken from any later
            // stack.
            if (newAmount <= 0) {
                inventory.setItem(i, air);
            }
            break;
        }
    }
    /**
     * Gives a bought item. Unlike the shop display, there is no "0" check here: "0" is numeric, so
     * it gives data value 0 and no enchantment. Only Armors and ArmorsOP leather pieces are dyed.
     */
    public static void darItem(Inventory inventory,Elementos elemento,int amount,String color){
        ItemStack item=null;
        if(isNumeric(elemento.encantamiento)){
            item=new ItemStack(elemento.item,amount,Integer.valueOf(elemento.encantamiento).shortValue());
        }else{
            item=new ItemStack(elemento.item,amount);
            ItemMeta meta=item.getItemMeta();
            meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
            item.setItemMeta(meta);
        }
        if((elemento.tipo.equals("Armors")||elemento.tipo.equals("ArmorsOP"))&&(elemento.item.equals(Material.LEATHER_BOOTS)||elemento.item.equals(Material.LEATHER_CHESTPLATE)
                ||elemento.item.equals(Material.LEATHER_HELMET)||elemento.item.equals(Material.LEATHER_LEGGINGS))){
            LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
            lam.setColor(parseColor(color));
            item.setItemMeta(lam);
        }
        // addItem returns whatever does not fit. That return value is not used, so the overflow is
        // not given.
        inventory.addItem(item);
    }
    /**
     * Vote menu of 36 slots. The OP and NO OP choices sit at 12 and 14, and the time choices at 21
     * and 23 in the row below.
     */
    public void openInvetarioVoteOptions(Player p){
        int tamInventory=36;
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&', "&2VOTE OPTIONS"));
        } else {
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&', "&2OPCIONES"));
        }
        ItemStack item;
        ItemStack item2;
        ItemStack item3;
        ItemStack item4;
        List<String> lore;
        ItemMeta meta;
        // This is an enchantment name, not a number, so the enchant branch is taken and the sword
        // keeps its original stack.
        String encantamiento="DAMAGE_ALL";
        item=new ItemStack(Material.DIAMOND_SWORD);
        lore=new ArrayList<>();
        meta=item.getItemMeta();
            meta=item.getItemMeta();
            if (plugin.idioma.equals("EN")) {
                meta.setDisplayName(ChatColor.DARK_GREEN + "OP GAME");
            } else {
                meta.setDisplayName(ChatColor.DARK_GREEN + "PARTIDA OP");
            }
            lore.clear();
           Integer level=1;
                if (!isNumeric(encantamiento)) {
                    meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
                } else {
                    if (Integer.valueOf(encantamiento)!=0) {
                        int valorEnc = Integer.valueOf(encantamiento);
                        item = new ItemStack(Material.DIAMOND_SWORD, 1, (short) valorEnc);
                    }
                }
                lore.clear();
                // All four options show the rank list of the "OP" permission entry.
                Permisos permiso=plugin.adminRangos.permisos.get("OP");
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only &8"+permiso.rangos.toString()));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&3Solo &8" +permiso.rangos.toString()));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(12, item);
      
        item2=new ItemStack(Material.WOOD_SWORD,1);
        meta=item2.getItemMeta();
        if (plugin.idioma.equals("EN")) {
        meta.setDisplayName(ChatColor.AQUA+"NO OP GAME");
        } else {
            meta.setDisplayName(ChatColor.AQUA+"PARTIDA NO OP");
        }
        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only &8"+permiso.rangos.toString()));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "&3Solo &8" +permiso.rangos.toString()));
        }
        meta.setLore(lore);
        item2.setItemMeta(meta);
        inv.setItem(14, item2);
      
        item3=new ItemStack(Material.WATCH,1);
        meta=item3.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName(ChatColor.YELLOW+"MIDDAY");
        } else {
            meta.setDisplayName(ChatColor.YELLOW+"MEDIODIA");
        }
        lore.clear();
        if (plugin.idioma.equals("EN")) {
        lore.add(ChatColor.translateAlternateColorCodes('&',"&3Only &8"+permiso.rangos.toString()));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&',"&3Solo &8" +permiso.rangos.toString()));
        }
        meta.setLore(lore);
        item3.setItemMeta(meta);
        inv.setItem(21, item3);
      
        item4=new ItemStack(Material.WATCH,1);
        meta=item4.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName(ChatColor.DARK_BLUE+"NIGHT");
        } else {
            meta.setDisplayName(ChatColor.DARK_BLUE+"NOCHE");
        }
        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only &8"+permiso.rangos.toString()));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "&3Solo &8" +permiso.rangos.toString()));
        }
        meta.setLore(lore);
        item4.setItemMeta(meta);
        inv.setItem(23, item4);
       p.openInventory(inv);
    }
    /**
     * Maps a chat color name to an RGB leather color, using the 0/85/170/255 channel levels of the
     * chat palette. For example, DARK_GRAY is 85,85,85 and GOLD is 255,170,0. Both "DARK AQUA" and
     * "DARK_AQUA" are accepted. Any other name returns null.
     */
    public static org.bukkit.Color parseColor(String s) {
        org.bukkit.Color color = null;
        // Switching on a null string throws a NullPointerException, so callers must pass a
        // non-null name.
        switch (s) {
            case "BLACK":
                color = Color.BLACK;
                break;
            case "DARK_BLUE":
                color = Color.fromRGB(0, 0, 170);
                break;
            case "DARK_GREEN":
                color = Color.fromRGB(0, 170, 0);
                break;
            case "DARK AQUA":
            case "DARK_AQUA":
                color = Color.fromRGB(0, 170, 170);
                break;
            case "DARK_RED":
                color = Color.fromRGB(170, 0, 0);
                break;
            case "DARK_PURPLE":
                color = Color.fromRGB(170, 0, 170);
                break;
            case "GOLD":
                color = Color.fromRGB(255, 170, 0);
                break;
            case "GRAY":
                color = Color.fromRGB(170, 170, 170);
                break;
            case "DARK_GRAY":
                color = Color.fromRGB(85, 85, 85);
                break;
            case "BLUE":
                color = Color.fromRGB(85, 85, 255);
                break;
            case "GREEN":
                color = Color.fromRGB(85, 255, 85);
                break;
            case "AQUA":
                color = Color.fromRGB(85, 255, 255);
                break;
            case "RED":
                color = Color.fromRGB(255, 85, 85);
                break;
            case "LIGHT_PURPLE":
                color = Color.fromRGB(255, 85, 255);
                break;
            case "YELLOW":
                color = Color.fromRGB(255, 255, 85);
                break;
            case "WHITE":
                color = Color.fromRGB(255, 255, 255);
                break;
            default:
                break;
        }
        return color;
    }
}
