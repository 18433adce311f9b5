/*
 * Builds the plugin's chest menus and carries out shop purchases. readPrices and readPricesOP load
 * the shop entries from the config into the elementos map under ids such as "Blocks3". Each
 * category menu filters that map by tipo and places its entries at slot 9 plus their index, below
 * a fixed row of eight category icons in slots 0 to 7. buyItem and buyItemWithControl later take
 * the currency out with remove and hand over the goods with darItem. The other methods draw the
 * generator upgrade view, the lobby hotbar and the team, map, kit and vote menus. Every label is
 * English when plugin.idioma is "EN" and Spanish otherwise, and the price tables must be read
 * before any shop menu or purchase can find an entry.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * The suppression covers the whole class, which builds many stacks from numeric type ids and short
 * data values instead of from Material constants alone.
 */
@SuppressWarnings("deprecation")
public class Inventario {

    /**
     * The menus read everything from here: the config, the language flag idioma, and the arena,
     * generator, kit and rank managers.
     */
    private Zaldelix plugin;

    /**
     * Holds every shop entry, normal and OP alike, keyed by section name plus config key, for
     * example "Blocks3" or "SwordsOP0". buyItem, the three lookup getters and every category menu
     * read only this map, so an entry that is not here can be neither shown nor bought.
     */
    public Map<String, Elementos> elementos;
    public Map<String, Elementos> elementosOP;

    /**
     * Next free slot while openInventarioSelectMap fills its menu. It is a field because the
     * forEach lambda there cannot assign to a local variable, and the method resets it to 0 before
     * each use.
     */
    private int indice = 0;

    /**
     * Both maps start empty, so until readPrices and readPricesOP have run, every category menu
     * shows only its header row.
     */
    public Inventario(Zaldelix plugin) {
        this.plugin = plugin;
        this.elementos = new HashMap<>();
        this.elementosOP = new HashMap<>();
    }

    /**
     * Loads the eight normal categories, each from its own top-level section: Blocks, Armors,
     * Bows, Pickaxes, Swords, Potions, Food and Miscellaneous. For each child key it reads
     * Material, Item (the currency), Amount, Price, enchant and level, and stores one Elementos
     * whose tipo is the section name. The key, Price, Amount and level must parse as integers.
     * Otherwise the NumberFormatException ends the read at that point, and the later sections stay
     * unloaded.
     */
    public void readPrices() {
        FileConfiguration config = plugin.getConfig();
        // A section that is missing is skipped, so a config may offer only some of the categories.
        // The matching menu then shows its header and nothing else.
        if (config.contains("Blocks.")) {
            // Only the direct children of the section are visited. Each child's name serves both
            // as the suffix of the entry id and as its slot index in the menu.
            for (String key : config.getConfigurationSection("Blocks").getKeys(false)) {
                // All six values are read as strings. The numeric ones are parsed only when the
                // Elementos is built below, so that is where a bad number fails.
                String material = config.getString("Blocks." + key.concat(".") + ".Material");
                String moneda = config.getString("Blocks." + key.concat(".") + ".Item");
                String amount = config.getString("Blocks." + key.concat(".") + ".Amount");
                String precio = config.getString("Blocks." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Blocks." + key.concat(".") + ".enchant");
                String level = config.getString("Blocks." + key.concat(".") + ".level");
                // The bought material and the currency are looked up by name with matchMaterial,
                // so the config holds material names such as SANDSTONE and IRON_INGOT rather than
                // ids.
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // The id joins the section name and the key, so key "3" gives "Blocks3". buyItem
                // receives this string to find the entry again.
                String idItem = "Blocks".concat(key);
                // Integer.valueOf(key) becomes the index. Key "3" therefore lands in slot 9 + 3 =
                // 12 of the Blocks menu, on the second row, and a key that is not a number throws
                // here.
                Elementos ele = new Elementos(idItem, "Blocks", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                // Putting under an id that already exists replaces the older entry, so reading the
                // tables a second time still leaves one entry per key.
                this.elementos.put(idItem, ele);
            }
        }
        // Armors entries have the same layout. Leather pieces among them are later dyed with the
        // buyer's team color, both in openInventarioArmors and in darItem.
        if (config.contains("Armors.")) {
            for (String key : config.getConfigurationSection("Armors").getKeys(false)) {
                String material = config.getString("Armors." + key.concat(".") + ".Material");
                String moneda = config.getString("Armors." + key.concat(".") + ".Item");
                String amount = config.getString("Armors." + key.concat(".") + ".Amount");
                String precio = config.getString("Armors." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Armors." + key.concat(".") + ".enchant");
                String level = config.getString("Armors." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // The section prefix keeps ids unique across categories: "Armors3" and "Blocks3"
                // are separate entries even though their keys match.
                String idItem = "Armors".concat(key);
                Elementos ele = new Elementos(idItem, "Armors", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // Bows entries; openInventarioBows shows each one at slot 9 plus its key.
        if (config.contains("Bows.")) {
            for (String key : config.getConfigurationSection("Bows").getKeys(false)) {
                String material = config.getString("Bows." + key.concat(".") + ".Material");
                String moneda = config.getString("Bows." + key.concat(".") + ".Item");
                String amount = config.getString("Bows." + key.concat(".") + ".Amount");
                String precio = config.getString("Bows." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Bows." + key.concat(".") + ".enchant");
                String level = config.getString("Bows." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Ids here take the form "Bows" plus the key, so key "0" gives "Bows0" and the
                // first slot of the menu's second row.
                String idItem = "Bows".concat(key);
                Elementos ele = new Elementos(idItem, "Bows", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // Pickaxes entries. Their tipo "Pickaxes" is the value that openInventarioPickaxes filters
        // on.
        if (config.contains("Pickaxes.")) {
            for (String key : config.getConfigurationSection("Pickaxes").getKeys(false)) {
                String material = config.getString("Pickaxes." + key.concat(".") + ".Material");
                String moneda = config.getString("Pickaxes." + key.concat(".") + ".Item");
                String amount = config.getString("Pickaxes." + key.concat(".") + ".Amount");
                String precio = config.getString("Pickaxes." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Pickaxes." + key.concat(".") + ".enchant");
                String level = config.getString("Pickaxes." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "2" gives "Pickaxes2", shown in slot 11 of the pickaxe menu.
                String idItem = "Pickaxes".concat(key);
                Elementos ele = new Elementos(idItem, "Pickaxes", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // Swords entries, filtered by tipo "Swords" in openInventarioSwords.
        if (config.contains("Swords.")) {
            for (String key : config.getConfigurationSection("Swords").getKeys(false)) {
                String material = config.getString("Swords." + key.concat(".") + ".Material");
                String moneda = config.getString("Swords." + key.concat(".") + ".Item");
                String amount = config.getString("Swords." + key.concat(".") + ".Amount");
                String precio = config.getString("Swords." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Swords." + key.concat(".") + ".enchant");
                String level = config.getString("Swords." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "1" gives "Swords1" and slot 10.
                String idItem = "Swords".concat(key);
                Elementos ele = new Elementos(idItem, "Swords", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // Potions entries. In openInventarioPotions a numeric enchant other than "0" becomes the
        // stack's data value instead of an enchantment.
        if (config.contains("Potions.")) {
            for (String key : config.getConfigurationSection("Potions").getKeys(false)) {
                String material = config.getString("Potions." + key.concat(".") + ".Material");
                String moneda = config.getString("Potions." + key.concat(".") + ".Item");
                String amount = config.getString("Potions." + key.concat(".") + ".Amount");
                String precio = config.getString("Potions." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Potions." + key.concat(".") + ".enchant");
                String level = config.getString("Potions." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                String idItem = "Potions".concat(key);
                Elementos ele = new Elementos(idItem, "Potions", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);
            }
        }
        // Food entries, filtered by tipo "Food" in openInventarioFood.
        if (config.contains("Food.")) {
            for (String key : config.getConfigurationSection("Food").getKeys(false)) {
                String material = config.getString("Food." + key.concat(".") + ".Material");
                String moneda = config.getString("Food." + key.concat(".") + ".Item");
                String amount = config.getString("Food." + key.concat(".") + ".Amount");
                String precio = config.getString("Food." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Food." + key.concat(".") + ".enchant");
                String level = config.getString("Food." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "5" gives "Food5", placed in slot 14 of the food menu.
                String idItem = "Food".concat(key);
                Elementos ele = new Elementos(idItem, "Food", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // Miscellaneous entries, the last of the normal categories, shown by
        // openInventarioMiscellaneous.
        if (config.contains("Miscellaneous.")) {
            for (String key : config.getConfigurationSection("Miscellaneous").getKeys(false)) {
                String material = config.getString("Miscellaneous." + key.concat(".") + ".Material");
                String moneda = config.getString("Miscellaneous." + key.concat(".") + ".Item");
                String amount = config.getString("Miscellaneous." + key.concat(".") + ".Amount");
                String precio = config.getString("Miscellaneous." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Miscellaneous." + key.concat(".") + ".enchant");
                String level = config.getString("Miscellaneous." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "0" gives "Miscellaneous0" in slot 9.
                String idItem = "Miscellaneous".concat(key);
                Elementos ele = new Elementos(idItem, "Miscellaneous", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
    }

    /**
     * Loads the OP price tables, one section per category with the suffix OP, in the same shape as
     * readPrices. The entries go into the same elementos map with tipo values such as "BlocksOP".
     * The OP menus find them by that tipo, and their ids, such as "BlocksOP3", never clash with
     * the normal ones. The same integer rules hold here, and a bad value stops the sections that
     * follow it.
     */
    public void readPricesOP() {
        FileConfiguration config = plugin.getConfig();
        // A missing OP section is skipped just like a missing normal one.
        if (config.contains("BlocksOP.")) {
            for (String key : config.getConfigurationSection("BlocksOP").getKeys(false)) {
                String material = config.getString("BlocksOP." + key.concat(".") + ".Material");
                String moneda = config.getString("BlocksOP." + key.concat(".") + ".Item");
                String amount = config.getString("BlocksOP." + key.concat(".") + ".Amount");
                String precio = config.getString("BlocksOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("BlocksOP." + key.concat(".") + ".enchant");
                String level = config.getString("BlocksOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "3" gives the id "BlocksOP3" and slot 12 in openInventarioBlocksOP.
                String idItem = "BlocksOP".concat(key);
                Elementos ele = new Elementos(idItem, "BlocksOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // ArmorsOP entries. darItem dyes leather pieces of this tipo just as it does for Armors.
        if (config.contains("ArmorsOP.")) {
            for (String key : config.getConfigurationSection("ArmorsOP").getKeys(false)) {
                String material = config.getString("ArmorsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("ArmorsOP." + key.concat(".") + ".Item");
                String amount = config.getString("ArmorsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("ArmorsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("ArmorsOP." + key.concat(".") + ".enchant");
                String level = config.getString("ArmorsOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // "ArmorsOP" plus the key, for example "ArmorsOP1", so these entries cannot
                // overwrite "Armors1".
                String idItem = "ArmorsOP".concat(key);
                Elementos ele = new Elementos(idItem, "ArmorsOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // BowsOP entries, shown by openInventarioBowsOP.
        if (config.contains("BowsOP.")) {
            for (String key : config.getConfigurationSection("BowsOP").getKeys(false)) {
                String material = config.getString("BowsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("BowsOP." + key.concat(".") + ".Item");
                String amount = config.getString("BowsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("BowsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("BowsOP." + key.concat(".") + ".enchant");
                String level = config.getString("BowsOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "0" gives "BowsOP0" in slot 9 of the OP bow menu.
                String idItem = "BowsOP".concat(key);
                Elementos ele = new Elementos(idItem, "BowsOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // PickaxesOP entries, shown by openInventarioPickaxesOP.
        if (config.contains("PickaxesOP.")) {
            for (String key : config.getConfigurationSection("PickaxesOP").getKeys(false)) {
                String material = config.getString("PickaxesOP." + key.concat(".") + ".Material");
                String moneda = config.getString("PickaxesOP." + key.concat(".") + ".Item");
                String amount = config.getString("PickaxesOP." + key.concat(".") + ".Amount");
                String precio = config.getString("PickaxesOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("PickaxesOP." + key.concat(".") + ".enchant");
                String level = config.getString("PickaxesOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "2" gives "PickaxesOP2" in slot 11.
                String idItem = "PickaxesOP".concat(key);
                Elementos ele = new Elementos(idItem, "PickaxesOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // SwordsOP entries, shown by openInventarioSwordsOP.
        if (config.contains("SwordsOP.")) {
            for (String key : config.getConfigurationSection("SwordsOP").getKeys(false)) {
                String material = config.getString("SwordsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("SwordsOP." + key.concat(".") + ".Item");
                String amount = config.getString("SwordsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("SwordsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("SwordsOP." + key.concat(".") + ".enchant");
                String level = config.getString("SwordsOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "4" gives "SwordsOP4" in slot 13.
                String idItem = "SwordsOP".concat(key);
                Elementos ele = new Elementos(idItem, "SwordsOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // PotionsOP entries. Their menu treats a numeric enchant other than "0" as a data value.
        if (config.contains("PotionsOP.")) {
            for (String key : config.getConfigurationSection("PotionsOP").getKeys(false)) {
                String material = config.getString("PotionsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("PotionsOP." + key.concat(".") + ".Item");
                String amount = config.getString("PotionsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("PotionsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("PotionsOP." + key.concat(".") + ".enchant");
                String level = config.getString("PotionsOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "1" gives "PotionsOP1" in slot 10.
                String idItem = "PotionsOP".concat(key);
                Elementos ele = new Elementos(idItem, "PotionsOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);
            }
        }
        // FoodOP entries, shown by openInventarioFoodOP.
        if (config.contains("FoodOP.")) {
            for (String key : config.getConfigurationSection("FoodOP").getKeys(false)) {
                String material = config.getString("FoodOP." + key.concat(".") + ".Material");
                String moneda = config.getString("FoodOP." + key.concat(".") + ".Item");
                String amount = config.getString("FoodOP." + key.concat(".") + ".Amount");
                String precio = config.getString("FoodOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("FoodOP." + key.concat(".") + ".enchant");
                String level = config.getString("FoodOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "0" gives "FoodOP0" in slot 9.
                String idItem = "FoodOP".concat(key);
                Elementos ele = new Elementos(idItem, "FoodOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        // MiscellaneousOP entries, the last OP section read.
        if (config.contains("MiscellaneousOP.")) {
            for (String key : config.getConfigurationSection("MiscellaneousOP").getKeys(false)) {
                String material = config.getString("MiscellaneousOP." + key.concat(".") + ".Material");
                String moneda = config.getString("MiscellaneousOP." + key.concat(".") + ".Item");
                String amount = config.getString("MiscellaneousOP." + key.concat(".") + ".Amount");
                String precio = config.getString("MiscellaneousOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("MiscellaneousOP." + key.concat(".") + ".enchant");
                String level = config.getString("MiscellaneousOP." + key.concat(".") + ".level");
                Material materialItem = Material.matchMaterial(material);
                Material materialMoneda = Material.matchMaterial(moneda);
                // Key "6" gives "MiscellaneousOP6" in slot 15.
                String idItem = "MiscellaneousOP".concat(key);
                Elementos ele = new Elementos(idItem, "MiscellaneousOP", Integer.valueOf(key), materialItem, materialMoneda, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
    }

    /**
     * Permite comprar elementos del menu
     */
    public boolean buyItem(Player p, String elementoCompra) {
        // Returns true only when one purchase went through. The arena is found by the name of the
        // player's world and the team inside that arena, so the player must stand in an arena
        // world and belong to a team there. The team color is passed on to darItem to dye leather
        // armor.
        Material itemCompra = null;
        String world = p.getWorld().getName();
        // Arenas are keyed by their world name, the same name the Arena object reports through
        // getArena.
        Arena arena = this.plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        Material materialMoneda = null;
        // The entry is fetched by its id, for example "Blocks3", and the currency and bought
        // material are taken from it.
        Elementos elemento = this.elementos.get(elementoCompra);
        elemento.getNameItem();
        materialMoneda = elemento.getMoneda();
        itemCompra = elemento.getItemCompra();
        //Establece el material que se compra si tiene un meta.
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
        // The display name set here is the bought material's enum name, the same as in the shop
        // menus.
        meta = item.getItemMeta();
        meta.setDisplayName(elemento.getNameItem());
        List<String> lore = new ArrayList<>();
        meta.setLore(lore);
        item.setItemMeta(meta);
        lore.clear();

        // An id that is not in the map ends with a plain "Error" message and false.
        if (this.elementos.containsKey(elementoCompra)) {
            price = this.elementos.get(elementoCompra).getPrice();
            Material itemMoneda = this.elementos.get(elementoCompra).getMoneda();
            this.elementos.get(elementoCompra).getEnchant();
            this.elementos.get(elementoCompra).getLevelEnchant();
            // A price of 0 marks an unusable entry. The player is told to contact the
            // administrator, and the false result also ends any repeat loop in buyItemWithControl.
            if (price == 0) {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            } else {
                amount = this.elementos.get(elementoCompra).getAmount();
                // An amount of 0 is refused the same way, since the buyer would pay and receive
                // nothing.
                if (amount == 0) {
                    p.sendMessage("Error en la tienda. Consultar con el administrador");
                    return false;
                }
                // test becomes true only when a purchase is made during the scan below.
                boolean test = false;
                ItemStack[] inventario = p.getInventory().getContents();
                // Slots are scanned in order, and only the first stack of the currency decides the
                // outcome; the total across several stacks is not added up. With price 5 and
                // stacks of 3 and 4 iron, the stack of 3 is met first and the purchase fails.
                for (int i = 0; i < inventario.length; i++) {
                    if (inventario[i] != null) {
                        if (inventario[i].getType() == itemMoneda) {
                            // A first stack holding at least the price pays for the purchase.
                            // remove then takes price units starting from that same first matching
                            // stack, and darItem adds the configured amount.
                            if (inventario[i].getAmount() >= price) {
                                remove(p.getInventory(), itemMoneda, price);
                                // elemento.amount is the Amount from the config, so a Blocks entry
                                // with Amount 16 gives sixteen blocks per purchase.
                                darItem(p.getInventory(), elemento, elemento.amount, color);
                                test = true;
                                // One purchase per call. The scan stops here, and
                                // buyItemWithControl decides whether to buy again.
                                break;
                            } else {
                                // Inside a buying loop compra is true here, so the shortfall
                                // ends the loop without a message. A plain click gets the
                                // message below.
                                if (compra) {
                                    compra = false;
                                    compraRealizada = true;
                                    return false;
                                }
                                if (this.plugin.idioma.equals("EN")) {
                                    p.sendMessage("You can't buy this item");
                                } else {
                                    p.sendMessage("No puedes comprar ese item");
                                }
                                return false;
                            }
                        }

                    }
                }
                // No stack of the currency was found at all. The player gets the same refusal
                // message, and the result is false.
                if (!test) {
                    if (this.plugin.idioma.equals("EN")) {
                        p.sendMessage("You can't buy this item");
                    } else {
                        p.sendMessage("No puedes comprar ese item");
                    }
                    return false;
                }

            }
        } else {
            p.sendMessage("Error");
            return false;
        }
        // Reached only through the break that follows a completed purchase.
        return true;
    }

    /**
     * True only while buyItemWithControl repeats a purchase, so its last shortfall is silent.
     */
    boolean compra = false;
    /**
     * Set when a repeated purchase ends because the first currency stack falls short of the price.
     */
    boolean compraRealizada = false;

    //Repite la compra mientras siga teniendo exito
    public void buyItemWithControl(Player p, String elementoCompra) {
        // Buys again while each purchase succeeds; compra is false again when the loop ends, so
        // a plain click that can't buy says so.
        this.compra = true;
        // Each pass is one buyItem call. With price 4 and a first stack of 10 iron, the first two
        // passes leave 6 and then 2. The third pass finds 2 below 4 and returns false without a
        // message, so two lots are bought from one call.
        while (this.compra) {
            this.compra = buyItem(p, elementoCompra);
        }
    }

    /**
     * Devuelve el precio del item deseado
     */
    public int getPrice(String m) {
        // Returns 0 for an unknown id, the same value that buyItem treats as an unusable price.
        if (this.elementos.containsKey(m)) {
            Elementos ele = this.elementos.get(m);
            return ele.precio;
        }
        return 0;
    }

    /**
     * Devuelve la cantidad del item deseado
     */
    public int getAmount(String m) {
        // Returns 0 for an unknown id, the amount that buyItem refuses.
        if (this.elementos.containsKey(m)) {
            Elementos ele = this.elementos.get(m);
            return ele.amount;
        }
        return 0;
    }

    /**
     * Devuelve el material del item deseado
     */
    public Material getElementoMoneda(String m) {
        // For a known id this returns the material being bought (ele.item), not the currency; an
        // unknown id gives null.
        if (this.elementos.containsKey(m)) {
            Elementos ele = this.elementos.get(m);
            return ele.item;
        }
        return null;
    }
    

    /**
     * Shows the upgrade view of the generator at loc. Slot 11 holds the generator's item with its
     * level and current interval. Slot 15 holds an experience bottle with the upgrade cost and the
     * next interval, or a top-level note when no upgrade is listed. level is the generator's
     * current level, where 0 means switched off, as in Generator.run. The name and lore set below
     * change the item that was passed in.
     */
    public void openIncreaseGenerator(Player p, Location loc, ItemStack item, int level) { 
        String nombre_inventario=null;
        // Block coordinates are used, so a generator at 10.7, 64, -3.2 is written as 10, 64, -4.
        String x, y, z;
        x= String.valueOf(loc.getBlockX());
        y= String.valueOf(loc.getBlockY());
        z= String.valueOf(loc.getBlockZ());
        // The title names the generator type and ends with its block coordinates after commas, for
        // example ",10,64,-4". Only iron, gold and diamond generators get a title.
        switch(item.getType().name()){
        case "IRON_INGOT":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6IRON GENERATOR &8,"+x+","+y+","+z);
            break;
        case "GOLD_INGOT":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6GOLD GENERATOR &8,"+x+","+y+","+z);
            break;
        case "DIAMOND":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&',"&6DIAMOND &8,"+x+","+y+","+z);
            break;
        // Any other item type sends the message and leaves the title unset.
        default:
            p.sendMessage("Error 404");
        }
        // The view has three rows of nine slots, and only slots 11 and 15 are filled.
        Inventory inv = Bukkit.createInventory(null, 3*9,nombre_inventario);
        ItemMeta meta = item.getItemMeta();
        String levelText, nextLevelText, nextTime, actualTime;
        // Level 0 is shown as "Desactivated", the level at which Generator.run drops nothing.
        if(level==0){
            levelText="Desactivated";
        }else{
            levelText=String.valueOf(level);
        }
        // The upgrade shown always goes to level + 1, for example from 2 to 3.
        nextLevelText=String.valueOf(level+1);
        // Both intervals come from the generator manager as text, keyed by the generator's
        // location.
        nextTime=plugin.getAdminGens().getNextTimeGenerator(loc);
        actualTime=plugin.getAdminGens().getActualTimeGenerator(loc);
        meta=item.getItemMeta();
        List< String> lore = new ArrayList<>();
        // The name is the same in both languages; only the interval label changes.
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
        // This writes onto the caller's own stack before it is placed in slot 11.
        item.setItemMeta(meta);
        inv.setItem(11, item);
        lore.clear();
        // The upgrade is looked up by type name plus the next level, so an iron generator at level
        // 2 asks for "IRON_INGOT3".
        String id_upgrade=item.getType().name().concat(nextLevelText);
        int id_mat=plugin.getAdminGens().getIdMaterialUpgrades(id_upgrade);
        int amount_up=plugin.getAdminGens().getAmountUpgrades(id_upgrade);
        // The bottle stack's size equals the current level, so a level 2 generator shows two
        // bottles.
        item= new ItemStack(Material.EXP_BOTTLE,level,(short)0);
        meta= item.getItemMeta();
        // This stack is built from the upgrade material id only to print that material's name in
        // the label.
        ItemStack itemmoneda=new ItemStack(id_mat);
        // An id of 0 means there is no upgrade entry for the next level, so the top-level text is
        // shown instead of a cost.
        if(id_mat!=0){
            if(plugin.idioma.equals("EN")){
                // The label gives the required count and material, such as 8 and GOLD_INGOT, with
                // its & color codes translated.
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
            // The top-level texts name 3 as the highest level. Their lore is added to the same
            // list that slot 11 used, after it was cleared.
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
        // Slot 15 receives either the cost bottle or the top-level bottle. The view then opens in
        // place of whatever the player had open.
        inv.setItem(15, item);
        p.openInventory(inv);
    }
    /**
     * Replaces the player's whole inventory with the lobby hotbar: select team in slot 0, kits in
     * slot 3, game options in slot 5 and exit in slot 8. Everything the player carried is cleared
     * first.
     */
    public void preInventarioSelectTeam(Player p){
       p.getInventory().clear();
       ItemStack item = new ItemStack(Material.NETHER_STAR);
       ItemMeta meta = item.getItemMeta();
       // Only the select-team, exit and game-options names follow the language setting.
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
       // The kits icon has the single name "Kits" in both languages.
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
       // The player's own inventory is opened and then closed at once, leaving the new hotbar in
       // place.
       Inventory inv=p.getInventory();
       p.openInventory(inv);
       p.closeInventory();
    }
    
    /**
     * Opens the team picker for the arena: one leather chestplate per team, dyed in the team color
     * and placed in the slot given by the team's numero.
     */
    public void openInventarioSelectTeam(Player p, Arena arena){
        int equipos=arena.getAmountTeamsInArena();
        // The size is always a whole number of rows with room to spare: 4 teams give 9 slots, 9
        // teams give 18, and 10 teams also give 18. Each team's numero must be smaller than this
        // size.
        int tamInventory = ((equipos/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECT TEAM"));
        else
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR EQUIPO"));
        // One stack, one leather meta and one lore list are reused for every team. Each pass
        // clears the lore and sets the meta again before placing the stack.
        ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
        List< String> lore = new ArrayList<>();
        LeatherArmorMeta lam = (LeatherArmorMeta)item.getItemMeta();
        arena.equipos.forEach((index,valor)->{
        Equipo e= arena.equipos.get(index);
        String color=e.getColorEquipo();
        // parseColor turns the team color name into an RGB dye, for example RED into 255, 85, 85.
        lam.setColor(parseColor(color));
        item.setItemMeta(lam);
        // The meta is read again after dyeing, so the name and lore are added on top of the dyed
        // meta.
        ItemMeta meta=item.getItemMeta();
        if(plugin.idioma.equals("EN")){
            meta.setDisplayName(ChatColor.valueOf(color)+"TEAM "+color);
            // The first lore line gives the team's maximum size, not the current number of
            // members.
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"Players for team= "+e.getMaxPlayersEquipo()));
        }
        else{
           meta.setDisplayName(ChatColor.valueOf(color)+"EQUIPO "+color);
           lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"Jugadores por equipo= "+e.getMaxPlayersEquipo())); 
        }
        // Each current member is listed below it by name, in the team color.
        for (int j = 0; j < e.players.size(); j++) {
            Jugador player=e.players.get(j);
            if(player!=null)
                lore.add(ChatColor.valueOf(color)+player.getNombreJugador());
        }
        // The central team, the one V2 arenas use, gets an enchantment so its icon shows the
        // enchanted glint. HIDE_ENCHANTS keeps the enchantment line out of the tooltip on every
        // team icon.
        if(e.isCentralTeam())
            meta.addEnchant(Enchantment.DAMAGE_ALL,0, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(lore);
        item.setItemMeta(meta);
        // The slot is the team's numero from the arena file.
        inv.setItem(e.numero,item);
        });
        p.openInventory(inv);
    }
    /**
     * Lists every loaded arena as an eye of ender named after the arena, in the order the arena
     * map returns them.
     */
    public void openInventarioSelectMap(Player p){
        int amountArenas=plugin.adminArenas.arenas.size();
        // Sized the same way as the team picker: 3 arenas give 9 slots and 9 arenas give 18.
        int tamInventory = ((amountArenas/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECT MAP"));
        else
            inv = Bukkit.createInventory(null, tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR MAPA"));
        ItemStack item= new ItemStack(Material.EYE_OF_ENDER);
        List< String> lore = new ArrayList<>();
        // Reset so that every opening starts filling at slot 0.
        indice=0;
        plugin.adminArenas.arenas.forEach((index,valor)->{
            Arena a=plugin.adminArenas.arenas.get(index);
            String nameArena=a.getArena();
            ItemMeta meta=item.getItemMeta();
            meta.setDisplayName(ChatColor.WHITE+nameArena);
            lore.clear();
            if(plugin.idioma.equals("EN"))
                lore.add(ChatColor.translateAlternateColorCodes('&',"Players= "+a.getCantidadMaximaJugadores()));
            else
                lore.add(ChatColor.translateAlternateColorCodes('&',"Jugadores= "+a.getCantidadMaximaJugadores()));
            // The lore shows the arena's maximum number of players, not how many are inside.
            meta.setLore(lore);
            item.setItemMeta(meta);
            // Arenas fill slots 0, 1, 2 and onward, in iteration order.
            inv.setItem(indice,item);
            indice++;
        });
        p.openInventory(inv);
    }
    /**
     * Shows each kit at the slot given by its key in the Kits section, with its item, its name and
     * surname as lore, and its enchantment or data value.
     */
    public void openInventarioSelectKit(Player p){
        int amountKits=plugin.getAdministradorDeKits().kitsMap.size();
        // The size follows the kit count, so 5 kits give 9 slots. Keys are used as slots, so a key
        // at or beyond the size has no place in the menu.
        int tamInventory = ((amountKits/9)*9)+9; 
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECT KIT"));
        else
            inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECCIONAR KIT"));

        plugin.getAdministradorDeKits().kitsMap.forEach((index,valor)->{
            Kits kit=plugin.getAdministradorDeKits().kitsMap.get(index);
            String encantamiento=kit.enchant;
            // Each kit gets a fresh stack, built from the kit's numeric material id.
            ItemStack item = new ItemStack(kit.id_mat);
            List< String> lore = new ArrayList<>();
            ItemMeta meta=item.getItemMeta();
            meta=item.getItemMeta();
            // The display name lists the ranks that may use this kit.
            if(plugin.idioma.equals("EN"))
                meta.setDisplayName("Kits for: "+kit.getRangosKit(index));
            else
                meta.setDisplayName("Kits para: "+kit.getRangosKit(index));
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"&3 "+kit.name));
            lore.add(ChatColor.translateAlternateColorCodes('&',"&5 "+kit.surname));
            Integer level=kit.level;
            // An enchant that is not numeric is an enchantment name, applied at the kit's level. A
            // number other than 0 becomes the data value, and "0" leaves the stack plain, the same
            // rule Equipo.teleportPlayer follows when it hands out the kit.
            if(!isNumeric(encantamiento)){
                meta.addEnchant(Enchantment.getByName(encantamiento),level,true);
            }else{
               if(Integer.valueOf(encantamiento)!=0){
                  int valorEnc=Integer.valueOf(encantamiento);
                  // The stack is rebuilt with the data value, so enchant "2" gives data value 2.
                  // The meta taken from the earlier stack is applied to it below, so the name and
                  // lore carry over.
                  item = new ItemStack(kit.id_mat,1,(short)valorEnc);
               }
            }
            meta.setLore(lore);
            item.setItemMeta(meta);
            // The map key is the slot: key "4" puts the kit in slot 4.
            inv.setItem(Integer.valueOf(index), item);
        });
        p.openInventory(inv);
    }
    /**
     * Returns true when the text parses as an int: "5" and "-3" count as numeric, while "", "3.5",
     * values beyond the int range and null do not. The menus and darItem use it to tell a data
     * value from an enchantment name.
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
     * The top-level shop has two rows, with the eight category icons in slots 0 to 7. This is the
     * same row that heads every category menu.
     */
    public void openShop(Player p){
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 2*9,ChatColor.translateAlternateColorCodes('&',"&2SHOP"));
        else
            inv = Bukkit.createInventory(null, 2*9,ChatColor.translateAlternateColorCodes('&',"&2TIENDA"));
        // Each icon pairs a display name with a one-line lore that describes the trade.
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
        // A fresh lore list for each icon keeps earlier lines out of later icons.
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
            meta.setDisplayName("Food");
        }else{
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for "+"objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&',"Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // Slot 8 and the whole second row stay empty.
        p.openInventory(inv);
    }
    /*FIN INVENTARIOS*/

    public void openInventarioBlocks(Player p) {
        // Blocks menu. It has three rows: the category header in slots 0 to 7, and every entry of
        // tipo "Blocks" at slot 9 plus its index. Indexes 0 to 17 therefore fit.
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
        String nombreItemAComprar;
        Material materialMoneda;
        Material itemCompra;
        // The header row holds the same eight category icons as openShop, from blocks in slot 0 to
        // miscellaneous in slot 7.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        // These hold the current entry's values for its lore and are reset before the scan.
        price = 0;
        amount = 0;
        nombreItemAComprar = null;
        materialMoneda = null;
        itemCompra = null;
        // The whole map is scanned, and only entries whose tipo is exactly "Blocks" are drawn.
        // HashMap order is arbitrary, but each entry has its own slot, so the order does not
        // change the result.
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {

            Elementos elemento = e.getValue();
            if (elemento.tipo.equals("Blocks")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();



                // The enchant string "0" means a plain stack.
                if (!"0".equals(elemento.encantamiento)) {

                    // A numeric value is the item's data value; otherwise it names an enchantment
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


                // The display name is the material's enum name, for example SANDSTONE.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                // The lore gives amount, item, price and currency, so an entry selling 16
                // SANDSTONE for 4 IRON_INGOT reads "16 SANDSTONE for 4 IRON_INGOT" in green and
                // gold.
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Index 3 lands in slot 12, on the second row.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        // The menu opens in place of whatever view the player had.
        p.openInventory(inv);

    }

    public void openInventarioFood(Player p) {
        // Food menu, with the same header row and layout as the blocks menu, filled with entries
        // of tipo "Food".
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
        String nombreItemAComprar;
        Material materialMoneda;
        Material itemCompra;
        // The header is built exactly as in the other category menus, so slot 5 holds the food
        // icon in every one of them.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        // The lore values are reset before the scan.
        price = 0;
        amount = 0;
        nombreItemAComprar = null;
        materialMoneda = null;
        itemCompra = null;
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Food entries are drawn; OP food has its own menu and tipo.
            if (elemento.tipo.equals("Food")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                itemCompra = elemento.getItemCompra();

                // The stack starts plain. An enchantment name is added to it, while a numeric
                // value other than 0 replaces it with a stack that carries that data value.
                item = new ItemStack(elemento.getItemCompra());
                // Enchant text that is not an integer is taken as an enchantment name, at the
                // entry's level.
                if (!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else {
                    // A numeric "0" keeps the plain stack, while "1" gives data value 1.
                    if ((Integer.valueOf(elemento.encantamiento)) != 0) {
                        int valorEnc = (Integer.valueOf(elemento.encantamiento));
                        item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                    }
                }


                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index, starting on the second row.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        // Opens the finished food menu.
        p.openInventory(inv);
    }

    public void openInventarioBows(Player p) {
        // Bows menu, built like the blocks menu and filled with entries of tipo "Bows".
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
        String nombreItemAComprar;
        Material materialMoneda;
        Material itemCompra;
        // Shared header row in slots 0 to 7.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        // The lore values are reset before the scan.
        price = 0;
        amount = 0;
        nombreItemAComprar = null;
        materialMoneda = null;
        itemCompra = null;
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Bows entries are drawn.
            if (elemento.tipo.equals("Bows")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();


                // Enchant "0" gives a plain bow, a number other than 0 gives a data value, and any
                // other text names an enchantment applied at the entry's level.
                if (!"0".equals(elemento.encantamiento)) {
                    // A numeric value is the item's data value; otherwise it names an enchantment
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

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();

                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    // Same price lore as the other menus: amount, item, price and currency.
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Index 0 lands in slot 9.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }

        }
        p.openInventory(inv);
    }

    public void openInventarioMiscellaneous(Player p) {

        // Miscellaneous menu, with 27 slots, the shared header row and the entries of tipo
        // "Miscellaneous" from slot 9 on.
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2VARIOS"));
        }
        // These header icons are built from numeric ids. Their names, lore and slots match the
        // header of the other menus.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Miscellaneous entries are drawn.
            if (elemento.tipo.equals("Miscellaneous")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // The test is written the other way round from the blocks menu but gives the same
                // result: "0" gives a plain stack, another number a data value, and text an
                // enchantment.
                if (("0".equals(elemento.encantamiento))) {
                    item = new ItemStack(itemCompra);
                } else {
                    if (isNumeric(elemento.encantamiento)) {
                        // The number is narrowed to a short data value, so "3" gives data value 3.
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
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioPotions(Player p) {

        // Potions menu, with the shared header row and the entries of tipo "Potions" from slot 9
        // on.
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POCIONES"));
        }
        // Header row built from numeric ids, with the same names and slots as elsewhere.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Potions entries are drawn.
            if (elemento.tipo.equals("Potions")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // The stack starts plain. A non-zero number replaces it with a stack carrying that
                // data value, so an entry with enchant "5" shows its material with data value 5.
                item = new ItemStack(elemento.getItemCompra());
                // Text that is not an integer is an enchantment name, applied at the entry's
                // level.
                if (!(isNumeric(elemento.encantamiento))) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else {
                    if (Integer.valueOf(elemento.encantamiento) != 0) {
                        int valorEnc = Integer.valueOf(elemento.encantamiento);
                        item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                    }
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioPickaxes(Player p) {

        // Pickaxes menu, with the shared header row and the entries of tipo "Pickaxes".
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICOS"));
        }
        // Header row built from numeric ids, matching the other menus.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Pickaxes entries are drawn.
            if (elemento.tipo.equals("Pickaxes")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain stack, another integer a data value, and other text an
                // enchantment at the entry's level.
                if (("0".equals(elemento.encantamiento))) {
                    item = new ItemStack(itemCompra);
                } else {
                    if (isNumeric(elemento.encantamiento)) {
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
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioSwords(Player p) {
        // Swords menu, with the same header row and entry layout, filled with entries of tipo
        // "Swords".
        ItemStack item;

        ItemMeta meta;

        List<String> lore;
        Inventory inv = null;

        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ESPADAS"));

        }
        // Header row built from numeric ids.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Swords entries are drawn.
            if (elemento.tipo.equals("Swords")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain sword, another integer a data value, and other text an
                // enchantment such as the one named in the config.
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

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioArmors(Player p) {
        // Armors menu. It works like the other category menus, except that leather pieces are dyed
        // in the viewer's team color, so each icon matches what darItem will give.
        ItemStack item;
        ItemMeta meta;
        List<String> lore;
        Inventory inv = null;

        // The viewer's arena and team are found from the world name, so this menu requires the
        // player to be on a team in an arena world.
        String world = p.getWorld().getName();
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();


        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARMADURAS"));
        }
        // Header row built from numeric ids.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only Armors entries are drawn.
            if (elemento.tipo.equals("Armors")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain piece, another integer a data value, and other text an
                // enchantment at the entry's level.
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
                // Only the four leather pieces take a dye; other armor keeps its own look. With
                // team color "BLUE" the dye is 85, 85, 255.
                if (elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE)
                        || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) {
                    // The cast holds because these four leather pieces carry a LeatherArmorMeta.
                    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
                    lam.setColor(parseColor(color));
                    item.setItemMeta(lam);
                }
                // The meta is read again after dyeing, so the name and lore are added on top of
                // the color.
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));

                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));

                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioBlocksOP(Player p) {
        // OP blocks menu. It has the same titles and header as the normal blocks menu and is
        // filled with entries of tipo "BlocksOP".
        ItemStack item;
        ItemMeta meta;
        List<String> lore;
        Inventory inv = null;

        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BLOCKS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BLOQUES"));
        }
        // Header row built from numeric ids.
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only BlocksOP entries are drawn, so normal Blocks entries never appear here.
            if (elemento.tipo.equals("BlocksOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain block, another integer a data value, and other text an
                // enchantment.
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

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));

                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioFoodOP(Player p)
    {
        {
        // OP food menu, with the shared header row and the entries of tipo "FoodOP" from slot 9
        // on.
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2FOOD"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2COMIDA"));
        // Header row built from numeric ids, matching the other menus.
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
            meta.setDisplayName("Food");
        else
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // precio holds the price here, as price does in the other menus.
        int precio = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {

            Elementos elemento = e.getValue();

            // Only FoodOP entries are drawn.
            if (elemento.tipo.equals("FoodOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                itemCompra = elemento.getItemCompra();
                // The stack starts plain before the enchant value is examined.
                item = new ItemStack(elemento.getItemCompra());
                // Text that is not an integer adds an enchantment, and a non-zero integer becomes
                // the data value; "0" keeps the plain stack.
                if(!isNumeric(elemento.encantamiento))
                {
                    meta = item.getItemMeta();
                    meta.addEnchant((Enchantment.getByName(elemento.encantamiento)),  elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    item = new ItemStack(elemento.getItemCompra(), 1, (short)valorEnc);    
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN"))
                {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        }
        p.openInventory(inv);
    }
    }  
    
    public void openInventarioBowsOP(Player p)
    {
        {
        // OP bows menu, with the shared header row and the entries of tipo "BowsOP".
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2BOWS"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ARCOS"));
        // Header row built from numeric ids.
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
            meta.setDisplayName("Food");
        else
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // The lore values are reset before the scan.
        int precio = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {

            Elementos elemento = e.getValue();

            // Only BowsOP entries are drawn.
            if (elemento.tipo.equals("BowsOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain bow, another integer a data value, and other text an
                // enchantment at the entry's level.
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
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
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        }
        p.openInventory(inv);
    }
    }      
    
    public void openInventarioMiscellaneousOP(Player p)
    {
        {
        // OP miscellaneous menu, with the shared header row and the entries of tipo
        // "MiscellaneousOP".
        Inventory inv;
        if(plugin.idioma.equals("EN"))
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
        else
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2VARIOS"));
        // Header row built from numeric ids.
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
            meta.setDisplayName("Food");
        else
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                    + "objects"));
        else
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        // The lore values are reset before the scan.
        int precio = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {

            Elementos elemento = e.getValue();

            // Only MiscellaneousOP entries are drawn.
            if (elemento.tipo.equals("MiscellaneousOP")) {

                precio = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain stack, another integer a data value, and other text an
                // enchantment.
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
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
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for "
                            + "&2" + precio + " &6" + materialMoneda));                    
                }
                else
                {
                    
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por "
                             + "&2" + precio + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);

                lore.clear();

            }
        }
        p.openInventory(inv);
    }
    }        

    public void openInventarioPotionsOP(Player p) {
        // OP potions menu, with the shared header row and the entries of tipo "PotionsOP".
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2POCIONES"));
        }
        // Header row built from Material constants, with the same names and slots as the menus
        // that use numeric ids.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only PotionsOP entries are drawn.
            if (elemento.tipo.equals("PotionsOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // The stack starts plain before the enchant value is examined.
                item = new ItemStack(elemento.getItemCompra());
                // a numeric value is the item's data value, anything else an enchantment name
                if (!(isNumeric(elemento.encantamiento))) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                } else if (Integer.valueOf(elemento.encantamiento) != 0) {
                    // A non-zero number such as "2" replaces the plain stack with one whose data
                    // value is 2.
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    item = new ItemStack(elemento.getItemCompra(), 1, (short) valorEnc);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioPickaxesOP(Player p) {
        // OP pickaxes menu, with the shared header row and the entries of tipo "PickaxesOP".
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICOS"));
        }
        // Header row built from Material constants.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only PickaxesOP entries are drawn.
            if (elemento.tipo.equals("PickaxesOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // a numeric value is the item's data value, anything else an enchantment name
                if (!("0".equals(elemento.encantamiento))) {
                    // A number other than "0" is narrowed to a short data value.
                    if (isNumeric(elemento.encantamiento)) {
                        item = new ItemStack(itemCompra, 1, (Integer.valueOf(elemento.encantamiento).shortValue()));
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioSwordsOP(Player p) {
        // OP swords menu, with the shared header row and the entries of tipo "SwordsOP".
        Inventory inv;
        if (plugin.idioma.equals("EN")) {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        } else {
            inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2ESPADAS"));
        }
        // Header row built from Material constants.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
            lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for " + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The lore values are reset before the scan.
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only SwordsOP entries are drawn.
            if (elemento.tipo.equals("SwordsOP")) {
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // a numeric value is the item's data value, anything else an enchantment name
                if (!("0".equals(elemento.encantamiento))) {
                    // A number other than "0" becomes the data value; text falls to the
                    // enchantment branch.
                    if (isNumeric(elemento.encantamiento)) {
                        item = new ItemStack(itemCompra, 1, (Integer.valueOf(elemento.encantamiento).shortValue()));
                    } else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }
                } else {
                    item = new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                if(plugin.idioma.equals("EN")){
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else{
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
        }
        p.openInventory(inv);
    }

    public void openInventarioArmorsOP(Player p) {
        // OP armors menu. It finds the viewer's team the same way as openInventarioArmors and dyes
        // leather entries of tipo "ArmorsOP" in that color.
        String world=p.getWorld().getName();
        Arena arena=plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        Inventory inv;
        if(plugin.idioma.equals("EN")){
            inv=Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));
        }else{
            inv=Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', "&2ARMADURAS"));
        }
        
        // The entries use their own stack variable, while the header icons reuse item.
        ItemStack itemInv;
        List<String> lore;
        ItemMeta meta;
        int price = 0;
        int amount = 0;
        String nombreItemAComprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        // Header row built from Material constants.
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
            meta.setDisplayName("Food");
        } else {
            meta.setDisplayName("Comida");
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
             lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for "
                     + "objects"));
        } else {
            lore.add(ChatColor.translateAlternateColorCodes('&', "Cambia materiales por objetos"));
        }
       
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7,item);
       
        // The whole map is scanned for this menu's entries.
        for (Map.Entry<String, Elementos> e : elementos.entrySet()) {
            Elementos elemento = e.getValue();
            // Only ArmorsOP entries are drawn.
            if(elemento.tipo.equals("ArmorsOP")){
                price = elemento.getPrice();
                amount = elemento.getAmount();
                nombreItemAComprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();
                // "0" gives a plain piece, another integer a data value, and other text an
                // enchantment.
                if (!"0".equals(elemento.encantamiento)) {
                    if (isNumeric(elemento.encantamiento)) {
                        itemInv = new ItemStack(itemCompra, 1, Integer.valueOf(elemento.encantamiento).shortValue());
                    } else {
                        itemInv = new ItemStack(itemCompra);
                        meta = itemInv.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        itemInv.setItemMeta(meta);
                    }
                } else {
                    itemInv = new ItemStack(itemCompra);
                }
                // Only the four leather pieces are dyed, in the team's color.
                if (elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE)
                    || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) {
                // The dye comes from parseColor, so team color "GOLD" gives 255, 170, 0.
                LeatherArmorMeta lam = (LeatherArmorMeta) itemInv.getItemMeta();
                lam.setColor(parseColor(color));
                itemInv.setItemMeta(lam);
                }
            
                // The meta is read again after dyeing, so the name and lore keep the color.
                meta = itemInv.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<>();
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " for &2" + price + " &6" + materialMoneda));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&4Precio:"));
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + nombreItemAComprar + " por &2" + price + " &6" + materialMoneda));
                }
                meta.setLore(lore);
                itemInv.setItemMeta(meta);
                // Entries land at 9 plus their index.
                inv.setItem(9+elemento.index,itemInv);
                lore.clear();
            }
        }
        // Opens the finished OP armor menu.
        p.openInventory(inv);
    }   
    // Takes the amount from the stacks of the given material, in slot order, until it is paid.
    public static void remove(Inventory inventory, Material mat, int amount) {
        // Slots that are emptied are set to this air stack.
        ItemStack air = new ItemStack(Material.AIR);
        ItemStack[] contents = inventory.getContents();
        int newAmount = 0;
        // The caller must check the price beforehand. This method takes whatever it finds and
        // stops without a message if the inventory runs out.
        for (int i = 0; i < contents.length; i++) {
            ItemStack item = contents[i];
            if (item == null || !item.getType().equals(mat)) {
                continue;
            }
            // A stack of 20 paying 5 keeps 15, and the loop then ends.
            newAmount = item.getAmount() - amount;
            item.setAmount(newAmount);
            // The slot is cleared when the stack runs out. With a stack of 3 and amount 5,
            // newAmount is -2. The slot becomes air, and the other 2 are taken from the next stack.
            if (newAmount <= 0) {
                inventory.setItem(i, air);
            }
            // Whatever the stack could not cover carries over to the next matching stack. A
            // remainder of zero or less means the price is paid.
            amount = -newAmount;
            if (amount <= 0) break;
        }
    }
    /**
     * Gives the bought goods: amount units of the entry's material. Any numeric enchant, "0"
     * included, becomes a data value, and other text an enchantment at the entry's level. The
     * inventory must belong to a player, since its holder is used to drop whatever does not fit.
     */
    public static void darItem(Inventory inventory,Elementos elemento,int amount,String color){
        ItemStack item=null;
        // Enchant "0" gives data value 0, which is a plain stack.
        if(isNumeric(elemento.encantamiento)){
            item=new ItemStack(elemento.item,amount,Integer.valueOf(elemento.encantamiento).shortValue());
        }else{
            item=new ItemStack(elemento.item,amount);
            ItemMeta meta=item.getItemMeta();
            meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
            item.setItemMeta(meta);
        }
        // Only leather pieces bought from Armors or ArmorsOP are dyed in the buyer's team color.
        if((elemento.tipo.equals("Armors")||elemento.tipo.equals("ArmorsOP"))&&(elemento.item.equals(Material.LEATHER_BOOTS)||elemento.item.equals(Material.LEATHER_CHESTPLATE)
                ||elemento.item.equals(Material.LEATHER_HELMET)||elemento.item.equals(Material.LEATHER_LEGGINGS))){
            LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
            lam.setColor(parseColor(color));
            item.setItemMeta(lam);
        }
        // addItem returns whatever does not fit; it falls at the feet of the player who paid.
        Player comprador = (Player) inventory.getHolder();
        inventory.addItem(item).values().forEach(resto -> comprador.getWorld().dropItemNaturally(comprador.getLocation(), resto));
    }
    public void openInventarioVoteOptions(Player p){
        // The menu has four rows of nine. The OP and non-OP game choices sit in slots 12 and 14,
        // and the midday and night choices in 21 and 23. Arena.empezarPartida counts votes named
        // OP, NOP, MIDDAY and NIGHT.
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
        // DAMAGE_ALL is a name rather than a number, so the enchantment branch below runs and the
        // sword shows the glint at level 1.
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
                // An integer here would instead set a data value on a fresh diamond sword.
                if (!isNumeric(encantamiento)) {
                    meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
                } else {
                    if (Integer.valueOf(encantamiento)!=0) {
                        int valorEnc = Integer.valueOf(encantamiento);
                        item = new ItemStack(Material.DIAMOND_SWORD, 1, (short) valorEnc);
                    }
                }
                lore.clear();
                // The lore of all four items lists the ranks of the "OP" permission entry, so that
                // entry must exist in the rank manager.
                Permisos permiso=plugin.adminRangos.permisos.get("OP");
                if (plugin.idioma.equals("EN")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only &8"+permiso.rangos.toString()));
                } else {
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&3Solo &8" +permiso.rangos.toString()));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(12, item);
      
        // The non-OP choice is a plain wooden sword that reuses the same lore list.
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
      
        // Midday and night both use a watch and are told apart by name and color.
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
      
        // The night choice goes in slot 23, beside midday in slot 21.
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
       // Opens the finished vote menu.
       p.openInventory(inv);
    }
    /**
     * Turns a ChatColor-style name into a leather dye. Every case except BLACK builds its color
     * from RGB, for example GOLD gives 255, 170, 0. "DARK AQUA" with a space is accepted as well
     * as "DARK_AQUA", and any other name, including lower case, gives null.
     */
    public static Color parseColor(String s) {
        Color color = null;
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
            // Both spellings give the same dye, 0, 170, 170.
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
            // An unknown name falls through with color still null.
            default:
                break;
        }
        return color;
    }
}
