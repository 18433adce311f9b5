package zaldelix;

/**
 * Precio de subir un generador a un nivel: id = material del generador + nivel (p.ej.
 * "IRON_INGOT2"), id_mat = id numerico del material que se paga y amount = cantidad.
 */
public class Upgrades {

    public String id;
    public int id_mat;
    public int amount;

    public Upgrades(String id, int id_mat, int amount) {
        this.id = id;
        this.id_mat = id_mat;
        this.amount = amount;
    }
}
