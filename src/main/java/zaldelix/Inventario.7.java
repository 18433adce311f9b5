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
 * Builds the shop chest menus. Each menu has 27 slots: the top row holds the category buttons in
 * slots 0 to 7, and the two rows below hold the offers of one category.
 */
public class Inventario {

    private Zaldelix plugin;
    public Map<String, Elementos> elementos;


    /**
     * Opens the potion shop for the player. It shows the shared category row plus every entry in
     * elementos whose tipo is exactly "PotionsOP".
     */
    public void openInventarioPotionsOP(Player p) {
        Inventory inv;
        // Only the exact, case-sensitive value "EN" gives English text. Any other value falls
        // through to Spanish, and a null idioma throws a NullPointerException here.
        if (plugin.idioma.equals("EN")) {
            // 27 slots are three rows of nine. The offers use the second and third rows, so this
            // size bounds the highest offer index.
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POCIONES"));
        }
        ItemStack item = new ItemStack(Material.SANDSTONE);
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
        // The category buttons take slots 0 to 7 in a fixed order. Slot 8 is never filled, and the
        // offer rows start at slot 9.
        inv.setItem(0, item);
        item = new ItemStack(Material.IRON_CHESTPLATE);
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


        item = new ItemStack(Material.STONE_SWORD);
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

        item = new ItemStack(Material.BOW);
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

        item = new ItemStack(Material.DIAMOND_PICKAXE);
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

        item = new ItemStack(Material.COOKED_BEEF);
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

        item = new ItemStack(Material.POTION);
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

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
        if (plugin.idioma.equals("EN")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for" + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // These locals are overwritten by every matching entry, so the lore built further down
        // always describes the current entry.
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        // Which slot an entry takes depends only on its index, not on the order of the map. If two
        // entries of the same tipo share an index, the one iterated last takes the slot.
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            // The match is exact and case-sensitive, and an entry with a null tipo throws a
            // NullPointerException.
            if (elemento.tipo.equals("PotionsOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // The plain item is built first. It stays as it is when encantamiento parses to
                // zero, so "0" and "00" both show an unmodified item.
                item = new ItemStack(elemento.getItemCompra());
                // a numeric value is the item's data value, anything else an enchantment name
                if (!(isNumeric(elemento.encantamiento))) {
                    meta = item.getItemMeta();
                    // The enchantment name must be one that Enchantment.getByName knows, or it
                    // returns null. Passing true lets level go past the normal maximum for that
                    // enchantment.
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else if (Integer.valueOf(elemento.encantamiento) != 0) {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    // The data value is cast to short and wraps outside that range. For example,
                    // 40000 becomes -25536. The shown stack is always one item, and the real
                    // amount appears only in the lore.
                    item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                }

                // The meta must be fetched again here because the numeric branch replaced the
                // item. The enchanted branch already stored its meta, so the enchantment carries
                // over into this copy.
                meta = item.getItemMeta();
                // The name is set as it is, without translating '&' codes. The lore line below
                // does translate the same name.
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // The currency Material prints as its enum constant name. For example, amount
                    // 1, name "Speed" and price 3 with IRON_INGOT read "1 Speed for 3 IRON_INGOT".
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Offers start in the second row. Index 0 to 17 maps to slots 9 to 26, and a
                // larger index falls outside the 27-slot menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        // The menu opens only after every slot has been filled.
        p.openInventory(inv);
    }

    /**
     * Opens the pickaxe shop. It has the same layout as the potion shop but lists entries whose
     * tipo is exactly "PickaxesOP".
     */
    public void openInventarioPicaxesOP(Player p) {
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICOS"));
        }
        ItemStack item = new ItemStack(Material.SANDSTONE);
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
        item = new ItemStack(Material.IRON_CHESTPLATE);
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

        item = new ItemStack(Material.STONE_SWORD);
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

        item = new ItemStack(Material.BOW);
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

        item = new ItemStack(Material.DIAMOND_PICKAXE);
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

        item = new ItemStack(Material.COOKED_BEEF);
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

        item = new ItemStack(Material.POTION);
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

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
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
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            // Entries must carry exactly "PickaxesOP", and a null tipo throws a
            // NullPointerException.
            if (elemento.tipo.equals("PickaxesOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // a numeric value is the item's data value, anything else an enchantment name
                if (!("0".equals(elemento.encantamiento))) {
                    if (isNumeric(elemento.encantamiento)) {
                        // The value is narrowed with shortValue, so anything outside the short
                        // range wraps. For example, 40000 becomes -25536.
                        item = new ItemStack(itemCompra, 1, (Integer.valueOf(elemento.encantamiento).shortValue()));
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        // An unknown enchantment name makes getByName return null. Passing true
                        // allows levels above the normal maximum.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    // A plain single item is shown when encantamiento is "0". Every branch assigns
                    // item, so no meta from an earlier entry is carried over.
                    item = new ItemStack(itemCompra);
                }
                // The meta is read after the item is final, because the numeric branch creates a
                // new ItemStack.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // The currency Material prints as its enum constant name, for example "2 Name
                    // for 5 GOLD_INGOT".
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Index 0 to 17 maps to slots 9 to 26 of the 27-slot menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    /**
     * Opens the sword shop. It has the same layout as the other shops but lists entries whose tipo
     * is exactly "SwordsOP".
     */
    public void openInventarioSwordsOP(Player p) {
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ESPADAS"));
        }
        ItemStack item = new ItemStack(Material.SANDSTONE);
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
        item = new ItemStack(Material.IRON_CHESTPLATE);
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

        item = new ItemStack(Material.STONE_SWORD);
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

        item = new ItemStack(Material.BOW);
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

        item = new ItemStack(Material.DIAMOND_PICKAXE);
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

        item = new ItemStack(Material.COOKED_BEEF);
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

        item = new ItemStack(Material.POTION);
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

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        if (plugin.idioma.equals("EN")) {
            meta.setDisplayName("Miscellaneus");
        } else {
            meta.setDisplayName("Varios");
        }
        lore = new ArrayList<String>();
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
        for (Map.Entry e : elementos.entrySet()) {
            Elementos elemento = (Elementos) e.getValue();
            // Entries must carry exactly "SwordsOP", and a null tipo throws a
            // NullPointerException.
            if (elemento.tipo.equals("SwordsOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // a numeric value is the item's data value, anything else an enchantment name
                if (!("0".equals(elemento.encantamiento))) {
                    if (isNumeric(elemento.encantamiento)) {
                        // The narrowing to short wraps large values, so 40000 becomes -25536. The
                        // shown stack size is always 1.
                        item = new ItemStack(itemCompra, 1, (Integer.valueOf(elemento.encantamiento).shortValue()));
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        // The enchantment name has to match a Bukkit enchantment name. Passing
                        // true allows a level beyond the usual cap.
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }
                // The meta is fetched after the branches because the item may have been replaced.
                // An enchantment stored above is carried into this meta.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // The currency Material prints as its enum constant name, and a null currency
                    // prints as "null".
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Index 0 to 17 maps to slots 9 to 26. An entry with the same index as an earlier
                // one replaces it.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

}
