// Stand-in for the Minecraft server's API: a set of item slots, such as a menu.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
    private final InventoryHolder holder;
    private final String name;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String name) {
        this.holder = holder;
        this.name = name;
        items = new ItemStack[size];
    }

    static ItemStack copy(ItemStack s) {
        return s == null || s.getType() == Material.AIR ? null : s.clone();
    }

    /** The owner: null for a menu a plugin made, the player for his own inventory. */
    public InventoryHolder getHolder() {
        return holder;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public int getSize() {
        return items.length;
    }

    /** The slot's stack itself (changing it changes the slot), or null when empty. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = copy(stack);
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Fills similar stacks up to 64, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack s = stacks[i];
            int n = s.getAmount();
            for (int j = 0; j < items.length && n > 0; j++) {
                if (items[j] != null && items[j].isSimilar(s) && items[j].getAmount() < 64) {
                    int k = Math.min(n, 64 - items[j].getAmount());
                    items[j].setAmount(items[j].getAmount() + k);
                    n -= k;
                }
            }
            for (int j = 0; j < items.length && n > 0; j++) {
                if (items[j] == null) {
                    items[j] = s.clone();
                    items[j].setAmount(Math.min(n, 64));
                    n -= items[j].getAmount();
                }
            }
            if (n > 0) {
                ItemStack rest = s.clone();
                rest.setAmount(n);
                left.put(i, rest);
            }
        }
        return left;
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
