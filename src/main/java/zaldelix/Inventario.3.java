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
 * Builds the shop chest menus. Each menu has 27 slots: category buttons in the first row, and the
 * entries of one tipo in the two rows below.
 */
public class Inventario {

    private Zaldelix plugin;
    /**
     * Only the values are read here, and each is cast to Elementos. The tipo field chooses which
     * menu shows an entry, and index chooses its slot.
     */
    public Map<String, Elementos> elementos;



    /**
     * Opens the block shop for p. Texts are English when plugin.idioma is "EN" and Spanish for any
     * other value. idioma must not be null, since equals is called on it.
     */
    public void openInventarioBlocks(Player p) {
        Inventory inv;
        //Creacion de cofre

        //Checkeo si se ha colocado el lenguaje
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2BLOCKS"));
        } else {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2BLOQUES"));
        }

        int price;
        int amount;
        String NombreitemAcomprar;
        Material materialMoneda;
        Material itemCompra;
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        List<String> lore = new ArrayList<>();


        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        // Slots 0 to 7 form the category bar, and slot 8 stays empty. openInventarioFood and
        // openInventarioBows build the same row, so a change here must be repeated there.
        inv.setItem(0, item);

        ///////////////
        ///ARMORS//////
        /////////////
        item = new ItemStack(Material.IRON_CHESTPLATE);
        lore = new ArrayList<>();
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Armors");
        } else {
            meta.setDisplayName("Armaduras");
        }

        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        ///////////////
        ///SWORDS//////
        /////////////

        item = new ItemStack(Material.STONE_SWORD);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Swords");
        } else {
            meta.setDisplayName("Espadas");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        ///////////////
        ///BOWS//////
        /////////////

        item = new ItemStack(Material.BOW);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }
        meta.setLore(lore);

        item.setItemMeta(meta);
        inv.setItem(3, item);

        ///////////////
        ///PICKAXE//////
        /////////////


        item = new ItemStack(Material.DIAMOND_PICKAXE);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        ///////////////
        ///FOODS//////
        /////////////

        item = new ItemStack(Material.COOKED_BEEF);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
        }

        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        ///////////////
        ///PoTIONS////
        /////////////

        item = new ItemStack(Material.POTION);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        ///////////////
        ///MISCELANEUS////
        /////////////

        item = new ItemStack(Material.ENDER_CHEST);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }

        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials forobjects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        price = 0;
        amount = 0;
        NombreitemAcomprar = null;
        materialMoneda = null;
        itemCompra = null;
        // Only entries whose tipo equals "Blocks" exactly, case included, are shown. Each one is
        // drawn from its own fields, so the values set just above are only starting values.
        for (Map.Entry e : elementos.entrySet()) {

            Elementos elemento = (Elementos) e.getValue();
            if (elemento.tipo.equals("Blocks")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();



                // "0" means a plain item. Any other numeric string is a data value. Anything else
                // is taken as an enchantment name, which must resolve through
                // Enchantment.getByName.
                if (!"0".equals(elemento.encantamiento)) {

                    // A numeric value is the item's data value; otherwise it names an enchantment
                    if (isNumeric(elemento.encantamiento)) {
                        // The numeric code becomes the item's data value. shortValue keeps only
                        // the low 16 bits, so 40000 would arrive as -25536.
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        item = new ItemStack(itemCompra);

                        meta = item.getItemMeta();
                        // The true flag lets the configured level go past the enchantment's normal
                        // maximum.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                } else {
                    // Whichever branch runs, the displayed stack holds one item. The quantity
                    // bought only appears in the lore.
                    item = new ItemStack(itemCompra);
                }


                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // Shows the trade. For example, amount 16, name "Sandstone", price 4 and
                    // IRON_INGOT render as "16 Sandstone for 4 IRON_INGOT". The currency prints as
                    // the Material constant's name.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Row 0 holds the category buttons, so shop entries start at slot 9. The index
                // must stay within 0..17 to land inside the 27-slot inventory. Two entries with
                // the same index share a slot, and the one iterated last is the one shown.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        p.openInventory(inv);

    }

    /**
     * Opens the food shop for p. It uses the same layout and language rule as the block menu and
     * lists entries whose tipo is "Food".
     */
    public void openInventarioFood(Player p) {
        Inventory inv;
        //Creacion de cofre

        //Checkeo si se ha colocado el lenguaje
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2FOOD"));
        } else {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2COMIDA"));
        }

        int price;
        int amount;
        String NombreitemAcomprar;
        Material materialMoneda;
        Material itemCompra;
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        List<String> lore = new ArrayList<>();


        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        ///////////////
        ///ARMORS//////
        /////////////
        item = new ItemStack(Material.IRON_CHESTPLATE);
        lore = new ArrayList<>();
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Armors");
        } else {
            meta.setDisplayName("Armaduras");
        }

        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        ///////////////
        ///SWORDS//////
        /////////////

        item = new ItemStack(Material.STONE_SWORD);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Swords");
        } else {
            meta.setDisplayName("Espadas");
        }


        lore = new ArrayList<>();


        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        ///////////////
        ///BOWS//////
        /////////////

        item = new ItemStack(Material.BOW);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }

        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        ///////////////
        ///PICKAXE//////
        /////////////


        item = new ItemStack(Material.DIAMOND_PICKAXE);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        ///////////////
        ///FOODS//////
        /////////////

        item = new ItemStack(Material.COOKED_BEEF);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
        }

        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        ///////////////
        ///PoTIONS////
        /////////////

        item = new ItemStack(Material.POTION);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        ///////////////
        ///MISCELANEUS////
        /////////////

        item = new ItemStack(Material.ENDER_CHEST);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials forobjects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        price = 0;
        amount = 0;
        NombreitemAcomprar = null;
        materialMoneda = null;
        itemCompra = null;
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            // Matching is exact and case-sensitive, as in the other menus.
            if (elemento.tipo.equals("Food")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                itemCompra = elemento.getItemCompra();

                // The plain item is built first, and only then is the code checked. A non-numeric
                // code enchants it, a non-zero number replaces it with a data-value stack, and 0
                // leaves it plain. The result matches the other menus; only the order differs.
                item = new ItemStack(elemento.getItemCompra());
                if (!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    // The true flag lets the level exceed the enchantment's normal maximum.
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else {
                    if ((Integer.valueOf(elemento.encantamiento)) != 0) {
                        int valorEnc = (Integer.valueOf(elemento.encantamiento));
                        // The cast to short truncates the same way shortValue does, so 70000
                        // becomes 4464.
                        item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                    }
                }


                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // Same price line as the block menu, with the currency shown by its Material
                    // name.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Same slot rule as the other menus: slot 9 + index, with index in 0..17. A
                // repeated index overwrites the earlier entry.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        p.openInventory(inv);
    }

    /**
     * Opens the bow shop for p. It uses the same layout and language rule as the block menu and
     * lists entries whose tipo is "Bows".
     */
    public void openInventarioBows(Player p) {
        Inventory inv;
        //Creacion de cofre

        //Checkeo si se ha colocado el lenguaje
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2BOWS"));
        } else {
            inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2ARCOS"));
        }

        int price;
        int amount;
        String NombreitemAcomprar;
        Material materialMoneda;
        Material itemCompra;
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        List<String> lore = new ArrayList<>();


        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        ///////////////
        ///ARMORS//////
        /////////////
        item = new ItemStack(Material.IRON_CHESTPLATE);
        lore = new ArrayList<>();
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Armors");
        } else {
            meta.setDisplayName("Armaduras");
        }

        lore.clear();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por armaduras"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        ///////////////
        ///SWORDS//////
        /////////////

        item = new ItemStack(Material.STONE_SWORD);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Swords");
        } else {
            meta.setDisplayName("Espadas");
        }


        lore = new ArrayList<>();


        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por espadas"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        ///////////////
        ///BOWS//////
        /////////////

        item = new ItemStack(Material.BOW);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }

        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        ///////////////
        ///PICKAXE//////
        /////////////


        item = new ItemStack(Material.DIAMOND_PICKAXE);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        ///////////////
        ///FOODS//////
        /////////////

        item = new ItemStack(Material.COOKED_BEEF);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
        }

        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        ///////////////
        ///PoTIONS////
        /////////////

        item = new ItemStack(Material.POTION);

        meta = item.getItemMeta();

        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        ///////////////
        ///MISCELANEUS////
        /////////////

        item = new ItemStack(Material.ENDER_CHEST);

        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();

        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials forobjects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        price = 0;
        amount = 0;
        NombreitemAcomprar = null;
        materialMoneda = null;
        itemCompra = null;
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            if (elemento.tipo.equals("Bows")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();


                // "0" gives a plain item, another number a data value, and anything else an
                // enchantment name.
                if (!"0".equals(elemento.encantamiento)) {
                    // A numeric value is the item's data value; otherwise it names an enchantment
                    if (isNumeric(elemento.encantamiento)) {
                        // shortValue keeps only the low 16 bits of the code, as in the block menu.
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        item = new ItemStack(itemCompra);

                        meta = item.getItemMeta();
                        // The enchantment name must resolve through Enchantment.getByName. The
                        // true flag allows levels above the normal maximum.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                } else {
                    item = new ItemStack(itemCompra);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries go below the category row at slot 9 + index, so index must stay within
                // 0..17.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        p.openInventory(inv);
    }


}
