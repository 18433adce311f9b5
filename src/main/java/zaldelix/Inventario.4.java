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
 * Builds the shop chest menus. Every menu has 27 slots: slots 0 to 7 hold the category buttons,
 * slot 8 stays empty, and the items for sale start at slot 9.
 */
public class Inventario {

    /**
     * This map is shared by all menus and keyed by name. Only the values are read, and each
     * value's tipo decides which menu shows it.
     */
    public Map<String, Elementos> elementos;
    private Zaldelix plugin;

    /**
     * Opens the Miscellaneous shop. The category row is rebuilt on every call, so changes to the
     * language take effect the next time the menu opens.
     */
    public void openInventarioMiscellaneus(Player p) {

        Inventory inv;
        // Only the exact value "EN" selects English text. Any other value, including "en", shows
        // the Spanish text.
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2VARIOS"));
        }
        // The category row is identical in all three menus, so a change to one button has to be
        // repeated in each method to keep the menus consistent.
        ItemStack item = new ItemStack(24);//BLOQUES
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }

        List<String> lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);//ARMADURAS
        lore = new ArrayList<String>();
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

        item = new ItemStack(272);//ESPADAS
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

        item = new ItemStack(261);//ARCOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item = new ItemStack(278);//PICOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item = new ItemStack(364);//COMIDA
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(373);//POTIONS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(130);//MISCELLANEOUS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // These values are overwritten by every matching entry, so the lore always reflects the
        // entry being drawn.
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        // Each menu scans the whole shared map and filters by tipo, so one map holds the entries
        // for every category.
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only entries whose tipo is exactly "Miscellaneous" are shown here. The match is case
            // sensitive, so "miscellaneous" is skipped.
            if (elemento.tipo.equals("Miscellaneous")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // In encantamiento, "0" means a plain item with no data value and no enchantment.
                // It must match exactly, so text such as "00" falls through to the numeric branch.
                if (("0".equals(elemento.encantamiento))) {
                    item = new ItemStack(itemCompra);
                } else {
                    if (isNumeric(elemento.encantamiento)) {
                        // The numeric value becomes the item's data value through
                        // Integer.shortValue, which keeps only the low 16 bits. For example, "3"
                        // gives data value 3, but "40000" wraps to 40000 - 65536 = -25536.
                        short encantamientoItem = Integer.valueOf(elemento.encantamiento).shortValue();
                        item = new ItemStack(itemCompra, 1, encantamientoItem);
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        // The text is looked up as an enchantment name, and elemento.level is used
                        // as its level. Passing true lets the level go past the enchantment's
                        // normal maximum.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento),
                                elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }

                // The meta is read again from the final stack because the branches above may have
                // replaced the stack. The display name is then added on top of any enchantment
                // already stored.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if (plugin.idioma.equals("EN")) {
                    // The & codes are turned into colour codes before display, so &4, &2 and &6
                    // set the colour of the text that follows them.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // The currency prints as the Material's enum constant name. For example,
                    // amount 1, price 5 and IRON_INGOT give "1 <name> for 5 IRON_INGOT" once the &
                    // codes become colours.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries go in the second and third rows. The slot is 9 + index, so index must be
                // 0 to 17 to stay inside the 27 slots. Two entries of the same tipo with the same
                // index overwrite each other, and the one reached later in map iteration wins.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }

    /**
     * Opens the Potions shop. It uses the same layout as the Miscellaneous menu, but the
     * encantamiento branch order is different.
     */
    public void openInventarioPotions(Player p) {

        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POCIONES"));
        }
        ItemStack item = new ItemStack(24);//BLOQUES
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }

        List<String> lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);//ARMADURAS
        lore = new ArrayList<String>();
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

        item = new ItemStack(272);//ESPADAS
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

        item = new ItemStack(261);//ARCOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item = new ItemStack(278);//PICOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item = new ItemStack(364);//COMIDA
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(373);//POTIONS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(130);//MISCELLANEOUS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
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

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only entries whose tipo is exactly "Potions" are shown, with a case-sensitive match.
            if (elemento.tipo.equals("Potions")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // A plain stack is built before the branch because the "0" case and the
                // enchantment case both reuse it, and only the nonzero numeric case replaces it.
                item = new ItemStack(elemento.getItemCompra());
                // The order of checks here differs from the other two menus. The numeric test
                // comes first, so "0" lands in the numeric branch and keeps the plain stack built
                // just above. Any non-numeric text is treated as an enchantment name.
                if (!(isNumeric(elemento.encantamiento))) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else {
                    // The plain stack from line 379 is rebuilt with a data value only when the
                    // number is nonzero, so "0" means no data value.
                    if (Integer.valueOf(elemento.encantamiento) != 0) {
                        int valorEnc = Integer.valueOf(elemento.encantamiento);
                        // The cast to short keeps only the low 16 bits, the same as shortValue in
                        // the other menus. For example, 70000 becomes 70000 - 65536 = 4464.
                        item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                    }
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // The slot is 9 + index and must stay below 27, so index must be 0 to 17. If two
                // Potions entries share an index, the later one in iteration order wins.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }

    /**
     * Opens the Pickaxes shop. Its item-building logic is identical to the Miscellaneous menu, and
     * only the tipo filter and the title differ.
     */
    public void openInventarioPicaxes(Player p) {

        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICOS"));
        }
        ItemStack item = new ItemStack(24);//BLOQUES
        ItemMeta meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Blocks");
        } else {
            meta.setDisplayName("Bloques");
        }

        List<String> lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia hierro por bloques"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);//ARMADURAS
        lore = new ArrayList<String>();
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

        item = new ItemStack(272);//ESPADAS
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

        item = new ItemStack(261);//ARCOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por arcos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item = new ItemStack(278);//PICOS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Pickases");
        } else {
            meta.setDisplayName("Picos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickases"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por picos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item = new ItemStack(364);//COMIDA
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Bows");
        } else {
            meta.setDisplayName("Arcos");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por comida"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(373);//POTIONS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Potions");
        } else {
            meta.setDisplayName("Pociones");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potiones"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por pociones"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(130);//MISCELLANEOUS
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for"
                    + "objects"));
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

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only entries whose tipo is exactly "Pickaxes" are shown, with a case-sensitive
            // match.
            if (elemento.tipo.equals("Pickaxes")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                if (("0".equals(elemento.encantamiento))) {
                    item = new ItemStack(itemCompra);
                } else {
                    if (isNumeric(elemento.encantamiento)) {
                        // The same 16-bit truncation as the Miscellaneous menu applies here. For
                        // example, "40000" becomes -25536.
                        short encantamientoItem = Integer.valueOf(elemento.encantamiento).shortValue();
                        item = new ItemStack(itemCompra, 1, encantamientoItem);
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento),
                                elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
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
