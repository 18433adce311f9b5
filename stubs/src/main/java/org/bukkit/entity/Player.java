// Stand-in for the Minecraft server's API: an online player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import standin.StandInServer;

public class Player extends Entity implements CommandSender, InventoryHolder {
    private final StandInServer server;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final List<PotionEffect> effects = new ArrayList<>();
    private final Set<Player> hidden = new HashSet<>();
    private Scoreboard scoreboard;
    private GameMode mode = GameMode.SURVIVAL;
    private double health = 20;
    private int food = 20, level;
    private boolean flying, allowFlight, online = true;
    private Inventory menu;
    private Player killer;

    public Player(StandInServer server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
        scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * This is always the name-based offline-mode id, while the server gives the id of the player's
     * profile.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getPlayer() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        if (online) {
            server.tell(name, message);
        }
    }

    /** Moves the player; a change of world fires PlayerChangedWorldEvent. */
    public boolean teleport(Location to) {
        // No teleport event is fired here, and the result is always true; the server fires a
        // cancellable one and returns false when it is cancelled.
        World from = getWorld();
        location = to.clone();
        if (to.getWorld() != from) {
            menu = null;
            from.players.remove(this);
            to.getWorld().players.add(this);
            server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        }
        return true;
    }

    /**
     * Ignored here; the server stores the distance.
     */
    public void setFallDistance(float distance) {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExp(float exp) {
    }

    public GameMode getGameMode() {
        return mode;
    }

    public void setGameMode(GameMode mode) {
        this.mode = mode;
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check here; the server throws IllegalArgumentException for health below zero or
     * above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return food;
    }

    public void setFoodLevel(int food) {
        this.food = food;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The held slot's item; an AIR stack when empty. */
    public ItemStack getItemInHand() {
        ItemStack s = inventory.getItem(inventory.getHeldItemSlot());
        return s == null ? new ItemStack(Material.AIR) : s;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        removePotionEffect(effect.getType());
        return effects.add(effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.removeIf(e -> e.getType() == type);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /** A player never hides from himself. */
    public void hidePlayer(Player other) {
        if (other != this) hidden.add(other);
    }

    public void showPlayer(Player other) {
        hidden.remove(other);
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other);
    }

    public boolean isFlying() {
        return flying;
    }

    /** As the server does: flying needs getAllowFlight(). */
    public void setFlying(boolean flying) {
        if (flying && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = flying;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allow) {
        flying = flying && allow;
        allowFlight = allow;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    /** Opening the player's own inventory means no menu is open. */
    public void openInventory(Inventory inv) {
        // No InventoryOpenEvent is fired here, unlike the server.
        menu = inv == inventory ? null : inv;
    }

    public void closeInventory() {
        menu = null;
    }

    /** Stand-in only: the open menu, or null. */
    public Inventory getOpenMenu() {
        return menu;
    }

    public boolean isOnline() {
        return online;
    }

    /** Stand-in only: called by the server when the player quits. */
    public void setOffline() {
        online = false;
    }

    public void setNoDamageTicks(int ticks) {
    }

    public void setFireTicks(int ticks) {
    }

    public Player getKiller() {
        return killer;
    }

    /** Stand-in only: the last player who damaged this one. */
    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public static class Spigot {
        /**
         * This does nothing here, while the server changes whether the player collides with
         * entities.
         */
        public void setCollidesWithEntities(boolean collides) {
        }
    }
}
