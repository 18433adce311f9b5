package zaldelix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The numeric-id ItemStack constructors used throughout are deprecated, and this keeps them from
 * raising warnings.
 */
@SuppressWarnings("deprecation")
public class Inventario {


    private Zaldelix plugin;
    /**
     * The string keys are never read here. Only the values matter, through their tipo, index,
     * encantamiento and pricing fields.
     */
    public Map<String, Elementos> elementos;

    /**
     * Opens the food shop menu. The first row carries the category buttons, and each elementos
     * entry of type "FoodOP" is shown from slot 9 onward with its price in the lore.
     */
    public void openInventarioFoodOP(Player p)
    {
        {
        // 27 slots is three chest rows of nine, and Bukkit requires chest sizes to be a multiple
        // of 9.
        Inventory inv;
        // Any idioma other than exactly "EN" gives the Spanish labels, and idioma must not be null
        // because equals is called on it.
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2FOOD"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2COMIDA"));
        // Slots 0 to 7 hold the same eight category buttons in every menu of this class, so the
        // purchasable items must start at slot 9.
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Blocks");
        else
            meta.setDisplayName("Bloques");
        List<String> lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        
        
        
        
        item = new ItemStack(307);

        lore = new ArrayList<String>();
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Armors");
        else
            meta.setDisplayName("Armaduras");
        lore.clear();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        
        
        
        
        

        item = new ItemStack(272);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Swords");
        } else {
            meta.setDisplayName("Espadas");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        
        
         item = new ItemStack(261);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
                
        
         item = new ItemStack(278);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Pickases");
        else
            meta.setDisplayName("Picos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);        
        
        item = new ItemStack(364);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
                
        
         item = new ItemStack(373);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Potions");
        else
            meta.setDisplayName("Pociones");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);       

        
        item = new ItemStack(130);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Miscellaneus");
        else
            meta.setDisplayName("Varios");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // These hold only the current entry's values. Each matching entry overwrites them before
        // they are read, so nothing carries over between entries.
        int precio = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry e : elementos.entrySet()) {

            Elementos elemento = (Elementos) e.getValue();

            // Every entry needs a non-null tipo, since equals is called on it. The string must
            // match exactly, case included, for the entry to appear in this menu.
            if (elemento.tipo.equals("FoodOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                itemCompra = elemento.getItemCompra();
                item = new ItemStack(elemento.getItemCompra());
                // The encantamiento text has three shapes. A non-numeric value is an enchantment
                // name, added at elemento.level with the level cap ignored because of the true
                // flag. A numeric value other than zero becomes the item's data value. A numeric
                // zero leaves a plain item.
                if(!isNumeric(elemento.encantamiento))
                {
                    meta = item.getItemMeta();
                    meta.addEnchant((Enchantment.getByName(elemento.encantamiento)),  elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    // The cast to short keeps only the low 16 bits, so 70000 becomes 4464. The
                    // stack is rebuilt with a count of one, so amount appears only in the lore
                    // text.
                    item = new ItemStack(elemento.getItemCompra(), 1, (short)valorEnc);    
                }

                meta = item.getItemMeta();
                // The configured name is set without translating & codes, so any codes in it show
                // literally in the item's title while the same name is coloured in the lore below.
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN"))
                {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // With amount 16, name "Apple", price 5 and currency IRON_INGOT, this reads
                    // "16 Apple for 5 IRON_INGOT". The currency prints as the Material constant
                    // name, and & codes inside the configured item name are translated here.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // The slot is 9 plus the entry's index, so the first row stays free for the
                // category buttons in slots 0 to 7. Index must be 0 to 17 to land in slots 9 to 26
                // of the 27-slot menu. Two entries of this type with the same index share a slot,
                // and the one the map yields last is the one shown.
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        p.openInventory(inv);
        }
    }
    }  
    
    /**
     * Builds the bows shop menu with the same layout as openInventarioFoodOP, listing entries of
     * type "BowsOP".
     */
    public void openInventarioBowsOP(Player p)
    {
        {
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BOWS"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARCOS"));
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Blocks");
        else
            meta.setDisplayName("Bloques");
        List<String> lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        
        
        
        
        item = new ItemStack(307);

        lore = new ArrayList<String>();
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Armors");
        else
            meta.setDisplayName("Armaduras");
        lore.clear();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        
        
        
        
        

        item = new ItemStack(272);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Swords");
        else
            meta.setDisplayName("Espadas");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        
        
         item = new ItemStack(261);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
                
        
         item = new ItemStack(278);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Pickases");
        else
            meta.setDisplayName("Picos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);        
        
        item = new ItemStack(364);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
                
        
         item = new ItemStack(373);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Potions");
        else
            meta.setDisplayName("Pociones");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);       

        
        item = new ItemStack(130);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Miscellaneus");
        else
            meta.setDisplayName("Varios");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        int precio = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry e : elementos.entrySet()) {

            Elementos elemento = (Elementos) e.getValue();

            if (elemento.tipo.equals("BowsOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // Only the exact string "0" skips the modifier here. openInventarioFoodOP instead
                // parses the text after isNumeric and compares the number with zero.
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        // shortValue keeps only the low 16 bits, so 70000 becomes 4464. In every
                        // branch the shown stack holds one item, whatever amount is.
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(
                                elemento.encantamiento).shortValue());
                    }
                    else 
                    {
                        item = new ItemStack(itemCompra);                        
                        meta = item.getItemMeta();
                        meta.addEnchant((Enchantment.getByName(elemento.encantamiento)),  elemento.level, true);
                        item.setItemMeta(meta);
                    }
                }
                else
                {

                    item = new ItemStack(itemCompra);                        
                }
                
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN"))
                {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        p.openInventory(inv);
        }
    }
    }      
    
    /**
     * Builds the miscellaneous shop menu with the same layout, listing entries of type
     * "MiscellaneousOP".
     */
    public void openInventarioMiscellaneusOP(Player p)
    {
        {
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2VARIOS"));
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Blocks");
        else
            meta.setDisplayName("Bloques");
        List<String> lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        
        
        
        
        item = new ItemStack(307);

        lore = new ArrayList<String>();
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Armors");
        else
            meta.setDisplayName("Armaduras");
        lore.clear();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        
        
        
        
        

        item = new ItemStack(272);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Swords");
        else
            meta.setDisplayName("Espadas");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        
        
         item = new ItemStack(261);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
                
        
         item = new ItemStack(278);
         meta = item.getItemMeta();
         if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Pickases");
        else
            meta.setDisplayName("Picos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);        
        
        item = new ItemStack(364);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Bows");
        else
            meta.setDisplayName("Arcos");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
                
        
         item = new ItemStack(373);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Potions");
        else
            meta.setDisplayName("Pociones");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);       

        
        item = new ItemStack(130);
        meta = item.getItemMeta();
        if(plugin.idioma.equals("EN"))
            meta.setDisplayName("Miscellaneus");
        else
            meta.setDisplayName("Varios");
        lore = new ArrayList<String>();
        if(plugin.idioma.equals("EN"))
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        int precio = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry e : elementos.entrySet()) {

            Elementos elemento = (Elementos) e.getValue();

            if (elemento.tipo.equals("MiscellaneousOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        // This is the same three-way split as in openInventarioBowsOP. The exact
                        // "0" gives a plain item, other numeric text gives a data value truncated
                        // to short, and anything else is an enchantment name applied past the
                        // level cap.
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(
                                elemento.encantamiento).shortValue());
                    }
                    else 
                    {
                        item = new ItemStack(itemCompra);                        
                        meta = item.getItemMeta();
                        meta.addEnchant((Enchantment.getByName(elemento.encantamiento)),  elemento.level, true);
                        item.setItemMeta(meta);
                    }
                }
                else
                {

                    item = new ItemStack(itemCompra);                        
                }
                
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN"))
                {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        p.openInventory(inv);
        }
    }
    }        
    
    
    
    
    
}
