// Stand-in for the Minecraft server's API: a player clicked a slot of the open menu or, below it,
// of his own inventory.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Player who;
    private final Inventory inventory, clicked;
    private final int slot, rawSlot;
    private final boolean left, shift;
    private boolean cancelled;

    /** inventory: the open menu (or the own inventory); rawSlot numbers the menu's slots, then the own. */
    public InventoryClickEvent(Player who, Inventory inventory, Inventory clicked, int slot, int rawSlot,
            boolean left, boolean shift) {
        this.who = who;
        this.inventory = inventory;
        this.clicked = clicked;
        this.slot = slot;
        this.rawSlot = rawSlot;
        this.left = left;
        this.shift = shift;
    }

    public Player getWhoClicked() {
        return who;
    }

    /** The top inventory of the view: the open menu, whichever part was clicked. */
    public Inventory getInventory() {
        return inventory;
    }

    /** The slot in the clicked inventory. */
    public int getSlot() {
        return slot;
    }

    /** The slot in the whole view: the menu's slots first, then the own inventory's. */
    public int getRawSlot() {
        return rawSlot;
    }

    public InventoryType.SlotType getSlotType() {
        return InventoryType.SlotType.CONTAINER;
    }

    /** The slot's item; an AIR stack for an empty slot. */
    public ItemStack getCurrentItem() {
        ItemStack s = clicked.getItem(slot);
        return s == null ? new ItemStack(Material.AIR) : s;
    }

    public boolean isLeftClick() {
        return left;
    }

    public boolean isRightClick() {
        return !left;
    }

    public boolean isShiftClick() {
        return shift;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
