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
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Builds the three shop menus. Each is a 27-slot chest (three rows of nine). Slots 0 to 7 always
 * hold the same category tabs, slot 8 stays empty, and the entries of one category fill slots 9 to
 * 26.
 */
public class Inventario {

    /**
     * Shop entries. Only the values are read here; the keys are ignored, and each entry's tipo
     * decides which menu shows it.
     */
    public Map<String, Elementos> elementos;

    private Zaldelix plugin;

    /**
     * Opens the sword menu: the tab row plus every entry whose tipo is exactly "Swords". Any
     * idioma other than "EN", including a different case, gets the Spanish texts.
     */
    public void openInventarioSwords(Player p) {
        ItemStack item;

        ItemMeta meta;

        List<String> lore;
        Inventory inv = null;

        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ESPADAS"));

        }
        // The tab row built from here to slot 7 is repeated line for line in the other two menus.
        // A change to one tab has to be made in all three methods, or the menus will differ.
        item = new ItemStack(24);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);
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

        item = new ItemStack(272);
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

        item = new ItemStack(261);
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

        item = new ItemStack(278);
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

        item = new ItemStack(364);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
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

        item = new ItemStack(373);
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

        item = new ItemStack(130);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for" + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // These hold only the current entry's values. Every matching entry overwrites all five
        // before they are used.
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        // The map gives no fixed order, but it does not matter: the slot comes from each entry's
        // index. If two entries share an index, the later one overwrites the earlier, and which
        // one wins follows the map's iteration order.
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            if (elemento.tipo.equals("Swords")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // Constant-first equals, so a null encantamiento does not throw here. "0" means a
                // plain item. A numeric string is used as the item's damage/data value. Any other
                // string is treated as an enchantment name.
                if (!"0".equals(elemento.encantamiento)) {
                    if (isNumeric(elemento.encantamiento)) {
                        // shortValue narrows silently. For example, "40000" becomes -25536, so
                        // data values must stay within -32768 to 32767.
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        // Passing true for ignoreLevelRestriction lets the configured level exceed
                        // the enchantment's normal maximum. Enchantment.getByName returns null for
                        // a name it does not know.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }

                // The meta is read again after the enchant branch, so an enchantment stored at
                // line 196 is kept when the name and lore are set below.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // Price line: amount, item name, price, then the currency Material's enum
                    // name. For example, amount 1, name "Stone Sword", price 5 and IRON_INGOT give
                    // "1 Stone Sword for 5 IRON_INGOT", with &2/&6 turned into colour codes.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries start on the second row. Index 0 goes to slot 9 and index 17 to slot 26.
                // An index outside 0 to 17 misses the 27-slot menu; a negative one can land on the
                // tab row.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    /**
     * Opens the armor menu: the tab row plus every entry whose tipo is "Armors". Leather pieces
     * are dyed in the buyer's team colour.
     */
    public void openInventarioArmors(Player p) {
        ItemStack item;
        ItemMeta meta;
        List<String> lore;
        Inventory inv = null;

        // Precondition: the player's world is registered under its name as an arena, and the
        // player belongs to a team in it. Neither lookup below is null-checked, and the team
        // colour is needed before the menu is built.
        String world = p.getWorld().getName();
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();


        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARMADURAS"));
        }
        item = new ItemStack(24);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);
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

        item = new ItemStack(272);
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

        item = new ItemStack(261);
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

        item = new ItemStack(278);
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

        item = new ItemStack(364);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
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

        item = new ItemStack(373);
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

        item = new ItemStack(130);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for" + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        // Same placement rules as the sword menu: only the tipo filter differs, and the slot is 9
        // + index.
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            if (elemento.tipo.equals("Armors")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // As in the sword menu: "0" gives a plain item, a numeric string gives a data
                // value (narrowed to short), and any other string is an enchantment name.
                if (!"0".equals(elemento.encantamiento)) {
                    if (isNumeric(elemento.encantamiento)) {
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }
                // The dye check reads elemento.item, while the stack was built from
                // getItemCompra(). Only these four leather pieces may be cast to LeatherArmorMeta.
                // Any other armor would make the cast at the next line throw ClassCastException.
                if (elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE)
                        || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) {
                    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
                    // parseColor turns the team's colour string from getColorEquipo into the dye
                    // colour.
                    lam.setColor(parseColor(color));
                    // The dye has to be written back before meta is read again at the next step.
                    // Otherwise the display name and lore would be set on a meta without the
                    // colour, and the dye would be lost when it is stored.
                    item.setItemMeta(lam);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // Same price line format as the sword menu: amount, item name, price and the
                    // currency Material name.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));

                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Slot 9 + index: index 0 to 17 maps onto slots 9 to 26 of the 27-slot menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    /**
     * Opens the block menu: the tab row plus every entry whose tipo is exactly "BlocksOP". Its tab
     * row is the same as in the other two menus.
     */
    public void openInventarioBlocksOP(Player p) {
        ItemStack item;
        ItemMeta meta;
        List<String> lore;
        Inventory inv = null;

        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BLOCKS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BLOQUES"));
        }
        item = new ItemStack(24);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);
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

        item = new ItemStack(272);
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

        item = new ItemStack(261);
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

        item = new ItemStack(278);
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

        item = new ItemStack(364);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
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

        item = new ItemStack(373);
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

        item = new ItemStack(130);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for" + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        // Entries are filtered on tipo "BlocksOP". Placement is by index, so the map's iteration
        // order only matters when two entries share an index.
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            if (elemento.tipo.equals("BlocksOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // The same three-way handling of encantamiento as the other menus: "0" for plain,
                // numeric for a data value, otherwise an enchantment name.
                if (!"0".equals(elemento.encantamiento)) {
                    if (isNumeric(elemento.encantamiento)) {
                        item = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }

                // Meta is read after any enchantment has been stored, so setting the name and lore
                // keeps it.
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
                // Index 0 to 17 keeps the entry within slots 9 to 26. Other values miss the menu
                // or overwrite the tab row.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

}
