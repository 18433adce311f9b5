package zaldelix;

import org.bukkit.Material;

/**
 * Una entrada de la tienda: tipo es el menu que la muestra (p.ej. "Blocks" o "BlocksOP"), index su
 * hueco en el menu, item lo que se compra, moneda lo que se paga, precio y amount las cantidades, y
 * encantamiento un nombre de encantamiento o un valor de datos ("0" para ninguno).
 */
public class Elementos {

    public String id;
    public String tipo;
    public int index;
    public Material item;
    public Material moneda;
    public int precio;
    public int amount;
    public String encantamiento;
    public int level;

    public Elementos(String id, String tipo, int index, Material item, Material moneda, int precio, int amount, String encantamiento, int level) {
        this.id = id;
        this.tipo = tipo;
        this.index = index;
        this.item = item;
        this.moneda = moneda;
        this.precio = precio;
        this.amount = amount;
        this.encantamiento = encantamiento;
        this.level = level;
    }

    public String getNameItem() {
        return this.item.name();
    }

    public Material getMoneda() {
        return this.moneda;
    }

    public Material getItemCompra() {
        return this.item;
    }

    public int getPrice() {
        return this.precio;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getEnchant() {
        return this.encantamiento;
    }

    public int getLevelEnchant() {
        return this.level;
    }
}
