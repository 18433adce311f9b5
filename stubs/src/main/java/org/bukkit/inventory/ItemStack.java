// Stand-in for the Minecraft server's API: a stack of items.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {
    /**
     * Type and durability are final here; the server's stack has setType and setDurability.
     */
    private final Material type;
    private final short durability;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = Objects.requireNonNull(type, "material");
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(int id) {
        this(id, 1);
    }

    public ItemStack(int id, int amount) {
        this(id, amount, (short) 0);
    }

    public ItemStack(int id, int amount, short durability) {
        this(Objects.requireNonNull(Material.getMaterial(id), "no material with id " + id), amount, durability);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy of the meta; the kind depends on the type. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        // For AIR this gives an empty ItemMeta, while the server gives null.
        return switch (type) {
            case LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS -> new LeatherArmorMeta();
            case FIREWORK -> new FireworkMeta();
            default -> new ItemMeta();
        };
    }

    /**
     * Takes any kind of meta and always returns true; the server returns false for meta that does
     * not fit the type.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack o) {
        return o != null && type == o.type && durability == o.durability && getItemMeta().equals(o.getItemMeta());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack s && isSimilar(s) && amount == s.amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, durability, amount);
    }

    @Override
    public ItemStack clone() {
        ItemStack s = new ItemStack(type, amount, durability);
        s.setItemMeta(meta);
        return s;
    }
}
