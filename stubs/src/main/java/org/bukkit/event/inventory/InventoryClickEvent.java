// Stand-in for the Minecraft server's API: a player clicked a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Player who;
    private final Inventory inventory;
    private final int slot;
    private final boolean left, shift;
    private boolean cancelled;

    public InventoryClickEvent(Player who, Inventory inventory, int slot, boolean left, boolean shift) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
        this.left = left;
        this.shift = shift;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    public InventoryType.SlotType getSlotType() {
        return InventoryType.SlotType.CONTAINER;
    }

    /** The slot's item; an AIR stack for an empty slot. */
    public ItemStack getCurrentItem() {
        ItemStack s = inventory.getItem(slot);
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
