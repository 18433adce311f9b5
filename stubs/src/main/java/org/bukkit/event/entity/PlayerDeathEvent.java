// Stand-in for the Minecraft server's API: a player died.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Extends EntityEvent here; the server's class extends EntityDeathEvent and also carries dropped
 * experience.
 */
public class PlayerDeathEvent extends EntityEvent {
    private final List<ItemStack> drops;
    private String message;

    public PlayerDeathEvent(Player player, List<ItemStack> drops, String message) {
        super(player);
        this.drops = drops;
        this.message = message;
    }

    @Override
    public Player getEntity() {
        return (Player) super.getEntity();
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public String getDeathMessage() {
        return message;
    }

    public void setDeathMessage(String message) {
        this.message = message;
    }
}
