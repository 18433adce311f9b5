// Stand-in for the Minecraft server's API: a player's 36 slots plus armour and the held slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armour = new ItemStack[4];
    private int held;

    public PlayerInventory(InventoryHolder player) {
        super(player, 36, "container.inventory");
    }

    public ItemStack getBoots() {
        return armour[0];
    }

    public ItemStack getLeggings() {
        return armour[1];
    }

    public ItemStack getChestplate() {
        return armour[2];
    }

    public ItemStack getHelmet() {
        return armour[3];
    }

    public void setBoots(ItemStack s) {
        armour[0] = copy(s);
    }

    public void setLeggings(ItemStack s) {
        armour[1] = copy(s);
    }

    public void setChestplate(ItemStack s) {
        armour[2] = copy(s);
    }

    public void setHelmet(ItemStack s) {
        armour[3] = copy(s);
    }

    /** Boots, leggings, chestplate, helmet. */
    public ItemStack[] getArmorContents() {
        return armour.clone();
    }

    public int getHeldItemSlot() {
        return held;
    }

    /**
     * No range check here; the server throws IllegalArgumentException unless the slot is 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        held = slot;
    }
}
