package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds the shop entries read from the plugin config and carries out purchases. Entries are keyed
 * by section name plus the entry's own key, e.g. section "Swords" with key "3" gives "Swords3".
 */
public class Inventario {

    private Zaldelix plugin;

    public Map<String, Elementos> elementos;
    public Map<String, Elementos> elementosOP;

    private int indice = 0;

    public Inventario(Zaldelix plugin) {
        this.plugin = plugin;
        this.elementos = new HashMap<>();
        this.elementosOP = new HashMap<>();
    }

    /**
     * Loads each regular shop section into elementos, and a section that is absent is skipped.
     * Every key under a section must be an integer, and Price, Amount and level must be integer
     * strings. Otherwise Integer.valueOf or parseInt throws and loading stops at that entry,
     * keeping the entries already stored.
     */
    public void readPrices() {
        FileConfiguration config = plugin.getConfig();
        if (config.contains("Blocks.")) {
            for (String key : config.getConfigurationSection("Blocks").getKeys(false)) {
                String material = config.getString("Blocks." + key.concat(".") + ".Material");
                String moneda = config.getString("Blocks." + key.concat(".") + ".Item");
                String amount = config.getString("Blocks." + key.concat(".") + ".Amount");
                String precio = config.getString("Blocks." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Blocks." + key.concat(".") + ".enchant");
                String level = config.getString("Blocks." + key.concat(".") + ".level");
                // matchMaterial returns null for a name it does not recognise, and the entry is
                // stored anyway.
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Blocks".concat(key);
                Elementos ele = new Elementos(idItem, "Blocks", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                // An id that is read again replaces the earlier entry.
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Armors.")) {
            for (String key : config.getConfigurationSection("Armors").getKeys(false)) {
                String material = config.getString("Armors." + key.concat(".") + ".Material");
                String moneda = config.getString("Armors." + key.concat(".") + ".Item");
                String amount = config.getString("Armors." + key.concat(".") + ".Amount");
                String precio = config.getString("Armors." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Armors." + key.concat(".") + ".enchant");
                String level = config.getString("Armors." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Armors".concat(key);
                Elementos ele = new Elementos(idItem, "Armors", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Bows.")) {
            for (String key : config.getConfigurationSection("Bows").getKeys(false)) {
                String material = config.getString("Bows." + key.concat(".") + ".Material");
                String moneda = config.getString("Bows." + key.concat(".") + ".Item");
                String amount = config.getString("Bows." + key.concat(".") + ".Amount");
                String precio = config.getString("Bows." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Bows." + key.concat(".") + ".enchant");
                String level = config.getString("Bows." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Bows".concat(key);
                Elementos ele = new Elementos(idItem, "Bows", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Pickaxes.")) {
            for (String key : config.getConfigurationSection("Pickaxes").getKeys(false)) {
                String material = config.getString("Pickaxes." + key.concat(".") + ".Material");
                String moneda = config.getString("Pickaxes." + key.concat(".") + ".Item");
                String amount = config.getString("Pickaxes." + key.concat(".") + ".Amount");
                String precio = config.getString("Pickaxes." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Pickaxes." + key.concat(".") + ".enchant");
                String level = config.getString("Pickaxes." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Pickaxes".concat(key);
                Elementos ele = new Elementos(idItem, "Pickaxes", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Swords.")) {
            for (String key : config.getConfigurationSection("Swords").getKeys(false)) {
                String material = config.getString("Swords." + key.concat(".") + ".Material");
                String moneda = config.getString("Swords." + key.concat(".") + ".Item");
                String amount = config.getString("Swords." + key.concat(".") + ".Amount");
                String precio = config.getString("Swords." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Swords." + key.concat(".") + ".enchant");
                String level = config.getString("Swords." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Swords".concat(key);
                Elementos ele = new Elementos(idItem, "Swords", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Potions.")) {
            for (String key : config.getConfigurationSection("Potions").getKeys(false)) {
                String material = config.getString("Potions." + key.concat(".") + ".Material");
                String moneda = config.getString("Potions." + key.concat(".") + ".Item");
                String amount = config.getString("Potions." + key.concat(".") + ".Amount");
                String precio = config.getString("Potions." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Potions." + key.concat(".") + ".enchant");
                String level = config.getString("Potions." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Potions".concat(key);
                Elementos ele = new Elementos(idItem, "PotionsOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);
            }
        }
        if (config.contains("Food.")) {
            for (String key : config.getConfigurationSection("Food").getKeys(false)) {
                String material = config.getString("Food." + key.concat(".") + ".Material");
                String moneda = config.getString("Food." + key.concat(".") + ".Item");
                String amount = config.getString("Food." + key.concat(".") + ".Amount");
                String precio = config.getString("Food." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Food." + key.concat(".") + ".enchant");
                String level = config.getString("Food." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Food".concat(key);
                Elementos ele = new Elementos(idItem, "Food", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("Miscellaneous.")) {
            for (String key : config.getConfigurationSection("Miscellaneous").getKeys(false)) {
                String material = config.getString("Miscellaneous." + key.concat(".") + ".Material");
                String moneda = config.getString("Miscellaneous." + key.concat(".") + ".Item");
                String amount = config.getString("Miscellaneous." + key.concat(".") + ".Amount");
                String precio = config.getString("Miscellaneous." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Miscellaneous." + key.concat(".") + ".enchant");
                String level = config.getString("Miscellaneous." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "Miscellaneous".concat(key);
                Elementos ele = new Elementos(idItem, "Miscellaneous", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
    }

    /**
     * Loads the OP sections into the same elementos map that readPrices fills. Their ids carry
     * "OP" on the section name, and entry keys must parse as integers before anything is stored.
     * So "BlocksOP3" can never equal a regular id such as "Blocks3", and the two loaders can run
     * in either order without overwriting each other.
     */
    public void readPricesOP() {
        FileConfiguration config = plugin.getConfig();
        if (config.contains("BlocksOP.")) {
            for (String key : config.getConfigurationSection("BlocksOP").getKeys(false)) {
                String material = config.getString("BlocksOP." + key.concat(".") + ".Material");
                String moneda = config.getString("BlocksOP." + key.concat(".") + ".Item");
                String amount = config.getString("BlocksOP." + key.concat(".") + ".Amount");
                String precio = config.getString("BlocksOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("BlocksOP." + key.concat(".") + ".enchant");
                String level = config.getString("BlocksOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "BlocksOP".concat(key);
                Elementos ele = new Elementos(idItem, "BlocksOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("ArmorsOP.")) {
            for (String key : config.getConfigurationSection("ArmorsOP").getKeys(false)) {
                String material = config.getString("ArmorsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("ArmorsOP." + key.concat(".") + ".Item");
                String amount = config.getString("ArmorsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("ArmorsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("ArmorsOP." + key.concat(".") + ".enchant");
                String level = config.getString("ArmorsOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "ArmorsOP".concat(key);
                Elementos ele = new Elementos(idItem, "ArmorsOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("BowsOP.")) {
            for (String key : config.getConfigurationSection("BowsOP").getKeys(false)) {
                String material = config.getString("BowsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("BowsOP." + key.concat(".") + ".Item");
                String amount = config.getString("BowsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("BowsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("BowsOP." + key.concat(".") + ".enchant");
                String level = config.getString("BowsOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "BowsOP".concat(key);
                Elementos ele = new Elementos(idItem, "BowsOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("PickaxesOP.")) {
            for (String key : config.getConfigurationSection("PickaxesOP").getKeys(false)) {
                String material = config.getString("PickaxesOP." + key.concat(".") + ".Material");
                String moneda = config.getString("PickaxesOP." + key.concat(".") + ".Item");
                String amount = config.getString("PickaxesOP." + key.concat(".") + ".Amount");
                String precio = config.getString("PickaxesOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("PickaxesOP." + key.concat(".") + ".enchant");
                String level = config.getString("PickaxesOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "PickaxesOP".concat(key);
                Elementos ele = new Elementos(idItem, "PickaxesOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("SwordsOP.")) {
            for (String key : config.getConfigurationSection("SwordsOP").getKeys(false)) {
                String material = config.getString("SwordsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("SwordsOP." + key.concat(".") + ".Item");
                String amount = config.getString("SwordsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("SwordsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("SwordsOP." + key.concat(".") + ".enchant");
                String level = config.getString("SwordsOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "SwordsOP".concat(key);
                Elementos ele = new Elementos(idItem, "SwordsOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("PotionsOP.")) {
            for (String key : config.getConfigurationSection("PotionsOP").getKeys(false)) {
                String material = config.getString("PotionsOP." + key.concat(".") + ".Material");
                String moneda = config.getString("PotionsOP." + key.concat(".") + ".Item");
                String amount = config.getString("PotionsOP." + key.concat(".") + ".Amount");
                String precio = config.getString("PotionsOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("PotionsOP." + key.concat(".") + ".enchant");
                String level = config.getString("PotionsOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "PotionsOP".concat(key);
                Elementos ele = new Elementos(idItem, "PotionsOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);
            }
        }
        if (config.contains("FoodOP.")) {
            for (String key : config.getConfigurationSection("FoodOP").getKeys(false)) {
                String material = config.getString("FoodOP." + key.concat(".") + ".Material");
                String moneda = config.getString("FoodOP." + key.concat(".") + ".Item");
                String amount = config.getString("FoodOP." + key.concat(".") + ".Amount");
                String precio = config.getString("FoodOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("FoodOP." + key.concat(".") + ".enchant");
                String level = config.getString("FoodOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "FoodOP".concat(key);
                Elementos ele = new Elementos(idItem, "FoodOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
        if (config.contains("MiscellaneousOP.")) {
            for (String key : config.getConfigurationSection("MiscellaneousOP").getKeys(false)) {
                String material = config.getString("MiscellaneousOP." + key.concat(".") + ".Material");
                String moneda = config.getString("MiscellaneousOP." + key.concat(".") + ".Item");
                String amount = config.getString("MiscellaneousOP." + key.concat(".") + ".Amount");
                String precio = config.getString("MiscellaneousOP." + key.concat(".") + ".Price");
                String encantamiento = config.getString("MiscellaneousOP." + key.concat(".") + ".enchant");
                String level = config.getString("MiscellaneousOP." + key.concat(".") + ".level");
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem = "MiscellaneousOP".concat(key);
                Elementos ele = new Elementos(idItem, "MiscellaneousOP", Integer.valueOf(key), m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));
                this.elementos.put(idItem, ele);
            }
        }
    }

    /**
     * Permite comprar elementos del menu
     */
    public boolean buyItem(Player p, String elementoCompra) {
        Material itemCompra = null;
        // The arena is looked up by world name. The player must be in a world registered as an
        // arena and must belong to a team there.
        String world = p.getWorld().getName();
        Arena arena = this.plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        // This stack is replaced in every branch below before it is used.
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        Material materialMoneda = null;
        Elementos elemento = this.elementos.get(elementoCompra);
        elemento.getNameItem();
        materialMoneda = elemento.getMoneda();
        itemCompra = elemento.getItemCompra();
        //Establece el material que se compra si tiene un meta.
        if (!"0".equals(elemento.encantamiento)) {
            // A numeric value becomes the stack's data value rather than an enchantment, e.g. "5"
            // gives one item with data value 5. Any other text is looked up as an enchantment
            // name. The true flag lets the level go above that enchantment's normal maximum.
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
        // The meta is read again after the branches so the display name goes onto whichever stack
        // was built.
        meta = item.getItemMeta();
        meta.setDisplayName(elemento.getNameItem());
        List<String> lore = new ArrayList<>();
        meta.setLore(lore);
        item.setItemMeta(meta);
        lore.clear();

        if (this.elementos.containsKey(elementoCompra)) {
            price = this.elementos.get(elementoCompra).getPrice();
            Material itemMoneda = this.elementos.get(elementoCompra).getMoneda();
            this.elementos.get(elementoCompra).getEnchant();
            this.elementos.get(elementoCompra).getLevelEnchant();
            // A price or amount of 0 counts as a shop configuration error. getPrice and getAmount
            // also return 0 for an id that is not loaded.
            if (price == 0) {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            } else {
                amount = this.elementos.get(elementoCompra).getAmount();
                if (amount == 0) {
                    p.sendMessage("Error en la tienda. Consultar con el administrador");
                    return false;
                }
                boolean test = false;
                ItemStack[] inventario = p.getInventory().getContents();
                // Only the first slot holding the currency material decides the outcome. That
                // stack must hold at least price items on its own, and the loop stops there
                // whether it buys or not. Example: price 5 with stacks of 3 and then 4 fails,
                // because the first stack has 3.
                for (int i = 0; i < inventario.length; i++) {
                    if (inventario[i] != null) {
                        if (inventario[i].getType() == itemMoneda) {
                            if (inventario[i].getAmount() >= price) {
                                // remove and darItem run only after the stack check passes, so a
                                // refused purchase leaves the inventory as it was.
                                remove(p.getInventory(), itemMoneda, price);
                                darItem(p.getInventory(), elemento, elemento.amount, color);
                                test = true;
                                break;
                            } else {
                                // Inside a buying loop compra is still true here. So the first
                                // shortfall ends the loop without a message and marks
                                // compraRealizada for the next call. The message below is sent
                                // only when compra is already false.
                                if (compra) {
                                    compra = false;
                                    compraRealizada = true;
                                    return false;
                                }
                                // Any idioma other than "EN" gets the Spanish message.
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
                // Reached when no slot holds the currency material at all.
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
        return true;
    }

    /**
     * compra starts true so the first call to buyItemWhitControl enters the buying loop.
     */
    boolean compra = true;
    boolean compraRealizada = false;

    //Repite la compra mientras siga teniendo exito
    public void buyItemWhitControl(Player p, String elementoCompra) {
        // If the last loop ended on the short-of-currency path, compraRealizada is true. The next
        // call then buys nothing and only sets compra back to true and compraRealizada back to
        // false. The call after that buys again.
        if(!this.compraRealizada){
            // The loop keeps buying while each call returns true, so one call repeats the purchase
            // until a purchase fails. Both flags are instance fields, shared by every player and
            // every item handled through this Inventario.
            while (this.compra) {
                this.compra = buyItem(p, elementoCompra);
            }
        }else{
            this.compraRealizada = false;
            this.compra = true;
        }     
    }

    /**
     * Devuelve el precio del item deseado
     */
    public int getPrice(String m) {
        // Returns 0 for an id that is not in elementos, which is the same value buyItem rejects as
        // a configuration error.
        if (this.elementos.containsKey(m)) {
            Elementos ele2 = this.elementos.get(m);
            return ele2.precio;
        }
        return 0;
    }

    /**
     * Devuelve la cantidad del item deseado
     */
    public int getAmount(String m) {
        // Returns 0 for an id that is not in elementos, which is also a value buyItem refuses.
        if (this.elementos.containsKey(m)) {
            Elementos ele2 = this.elementos.get(m);
            return ele2.amount;
        }
        return 0;
    }

    /**
     * Devuelve el material del item deseado
     */
    public Material getElementoMoneda(String m) {
        // Returns null for an id that is not in elementos.
        if (this.elementos.containsKey(m)) {
            Elementos ele2 = this.elementos.get(m);
            return ele2.item;
        }
        return null;
    }
    
}
