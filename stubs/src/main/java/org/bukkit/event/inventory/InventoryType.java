// Stand-in for the Minecraft server's API: kinds of inventory and of slot.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST;

    public enum SlotType {
        CONTAINER
    }
}
