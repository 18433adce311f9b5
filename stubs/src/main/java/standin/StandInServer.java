// Stand-in for the Minecraft server: worlds, players, plugins, ticks and the console's actions.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class StandInServer implements Server {
    /** A console line that cannot be run; printed as its message alone. */
    private static class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    private static final class Task implements BukkitTask {
        private final int id;
        private final Runnable runnable;
        private final long period;
        private long due;
        private boolean cancelled;

        Task(int id, Runnable runnable, long due, long period) {
            this.id = id;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    final File root;
    private final PrintStream out;
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ScoreboardManager scoreboards = new ScoreboardManager();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int lastTaskId;

    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    @Override
    public World getWorld(String name) {
        // An unknown name makes a new world here rather than giving null as Bukkit does; only a
        // null name gives null.
        return name == null ? null : worlds.computeIfAbsent(name, World::new);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(online.values());
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact, case-sensitive name matches, whereas Bukkit's getPlayer also accepts the
        // start of a name, ignoring case.
        return online.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboards;
    }

    /** Loads the plugin of a jar, with its data folder at root/plugins/name, and enables it. */
    public void loadPlugin(File jar) {
        JavaPlugin plugin;
        try {
            PluginLoader loader = new PluginLoader(this, jar);
            plugin = (JavaPlugin) loader.loadClass(loader.main).getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + jar + ": " + e, e);
        }
        // An exception from onEnable propagates and the plugin is never listed, unlike Bukkit,
        // which logs the error when enabling fails.
        plugin.onEnable();
        plugins.add(plugin);
        print("Enabled " + plugin.getName());
    }

    /** Disables every plugin. */
    public void stop() {
        // Plugins are disabled in load order, whereas Bukkit disables them in reverse order of
        // loading.
        for (JavaPlugin p : plugins) {
            try {
                p.onDisable();
            } catch (Throwable e) {
                error(e);
            }
        }
    }

    /** Prints a server line, colour codes stripped. */
    public void print(String text) {
        out.println("[server] " + ChatColor.stripColor(text));
    }

    /** Prints what a player gets, one line per line, colour codes stripped. */
    public void tell(String name, String text) {
        for (String line : String.valueOf(text).split("\n")) {
            out.println("[" + name + "] " + ChatColor.stripColor(line));
        }
    }

    /** Prints an exception with the first stack frame of the plugin's code. */
    public void error(Throwable e) {
        String at = "";
        for (StackTraceElement f : e.getStackTrace()) {
            if (!f.getClassName().matches("(org\\.bukkit|standin|java|javax|jdk|sun)\\..*")) {
                at = " (at " + f + ")";
                break;
            }
        }
        print("error: " + e.getClass().getSimpleName() + ": " + e.getMessage() + at);
    }

    /** Runs a task after delay ticks (at least the next tick), then every period ticks if period > 0. */
    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        Task t = new Task(++lastTaskId, runnable, tick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) {
            tick++;
            for (Task t : new ArrayList<>(tasks)) {
                if (!t.cancelled && t.due <= tick) {
                    try {
                        t.runnable.run();
                    } catch (Throwable e) {
                        error(e);
                    }
                    if (t.period > 0) {
                        t.due = tick + t.period;
                    } else {
                        t.cancelled = true;
                    }
                }
            }
            tasks.removeIf(t -> t.cancelled);
        }
    }

    /** Runs one console line; an error is printed and does not stop the console. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty() || w[0].startsWith("#")) {
            return;
        }
        try {
            execute(w);
        } catch (Bad e) {
            print("error: " + e.getMessage());
        } catch (Throwable e) {
            error(e);
        }
    }

    private void execute(String[] w) {
        switch (w[0]) {
            case "join" -> join(args(w, 3, "join <player> <world>")[1], w[2]);
            case "quit" -> quit(player(args(w, 2, "quit <player>")[1]));
            case "cmd" -> command(player(args(w, 3, "cmd <player> <command> [args...]")[1]), w[2],
                    Arrays.copyOfRange(w, 3, w.length));
            case "hold" -> {
                int slot = integer(args(w, 3, "hold <player> <slot>")[2]);
                if (slot < 0 || slot > 8) {
                    throw new Bad("the held slot is 0 to 8");
                }
                player(w[1]).getInventory().setHeldItemSlot(slot);
            }
            case "rightclick" -> {
                Player p = player(args(w, 2, "rightclick <player> [x y z]")[1]);
                Block b = w.length >= 5 ? block(p.getWorld(), w, 2) : null;
                interact(p, b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, b);
            }
            case "leftclick" -> {
                Player p = player(args(w, 5, "leftclick <player> x y z")[1]);
                interact(p, Action.LEFT_CLICK_BLOCK, block(p.getWorld(), w, 2));
            }
            case "click" -> click(player(args(w, 3, "click <player> <slot> [left|right|shift]")[1]), integer(w[2]),
                    w.length > 3 ? w[3] : "left");
            case "villager" -> villager(player(args(w, 2, "villager <player>")[1]));
            case "hit" -> damage(player(args(w, 3, "hit <attacker> <victim> [damage]")[2]), player(w[1]),
                    DamageCause.ENTITY_ATTACK, w.length > 3 ? decimal(w[3]) : 1);
            case "damage" -> damage(player(args(w, 4, "damage <player> <cause> <amount>")[1]), null, cause(w[2]),
                    decimal(w[3]));
            case "kill" -> {
                Player victim = player(args(w, 3, "kill <victim> <killer>")[1]);
                damage(victim, player(w[2]), DamageCause.ENTITY_ATTACK, victim.getHealth());
            }
            case "tp" -> {
                Player p = player(args(w, 3, "tp <player> <world> [x y z]")[1]);
                boolean at = w.length >= 6;
                p.teleport(new Location(getWorld(w[2]), at ? decimal(w[3]) : 0, at ? decimal(w[4]) : 64,
                        at ? decimal(w[5]) : 0));
            }
            case "give" -> player(args(w, 3, "give <player> <material> [amount]")[1]).getInventory()
                    .addItem(new ItemStack(material(w[2]), w.length > 3 ? integer(w[3]) : 1));
            case "setblock" -> block(getWorld(args(w, 6, "setblock <world> <x> <y> <z> <material>")[1]), w, 2)
                    .setType(material(w[5]));
            case "tick" -> ticks(w.length > 1 ? integer(w[1]) : 1);
            case "show" -> show(player(args(w, 2, "show <player>")[1]));
            case "block" -> {
                Block b = block(getWorld(args(w, 5, "block <world> <x> <y> <z>")[1]), w, 2);
                String lines = b.getState() instanceof Sign s
                        ? Arrays.stream(s.getLines()).map(l -> " \"" + l + "\"").collect(Collectors.joining()) : "";
                print(b.getType() + lines);
            }
            case "drops" -> drops(getWorld(args(w, 2, "drops <world>")[1]));
            case "effect" -> player(args(w, 3, "effect <player> <type>")[1])
                    .addPotionEffect(new PotionEffect(effect(w[2])));
            default -> throw new Bad("unknown action " + w[0]);
        }
    }

    private static String[] args(String[] w, int n, String usage) {
        if (w.length < n) {
            throw new Bad("usage: " + usage);
        }
        return w;
    }

    private Player player(String name) {
        Player p = online.get(name);
        if (p == null) {
            throw new Bad("unknown player " + name);
        }
        return p;
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Bad("not a whole number: " + s);
        }
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Bad("not a number: " + s);
        }
    }

    private static Material material(String s) {
        Material m = Material.matchMaterial(s);
        if (m == null) {
            throw new Bad("unknown material " + s);
        }
        return m;
    }

    private static PotionEffectType effect(String s) {
        try {
            return PotionEffectType.valueOf(s.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new Bad("unknown effect " + s);
        }
    }

    private static DamageCause cause(String s) {
        try {
            return DamageCause.valueOf(s.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new Bad("unknown cause " + s);
        }
    }

    private static Block block(World world, String[] w, int from) {
        return world.getBlockAt(integer(w[from]), integer(w[from + 1]), integer(w[from + 2]));
    }

    private void broadcast(String message) {
        if (message != null && !message.isEmpty()) {
            online.values().forEach(p -> p.sendMessage(message));
        }
    }

    private void join(String name, String worldName) {
        if (online.containsKey(name)) {
            throw new Bad(name + " is already online");
        }
        World world = getWorld(worldName);
        Player p = new Player(this, name, world.getSpawnLocation());
        online.put(name, p);
        world.players.add(p);
        PlayerJoinEvent e = new PlayerJoinEvent(p, name + " joined the game");
        pluginManager.callEvent(e);
        broadcast(e.getJoinMessage());
    }

    private void quit(Player p) {
        PlayerQuitEvent e = new PlayerQuitEvent(p, p.getName() + " left the game");
        pluginManager.callEvent(e);
        online.remove(p.getName());
        p.getWorld().players.remove(p);
        p.setOffline();
        broadcast(e.getQuitMessage());
    }

    private void command(Player p, String label, String[] args) {
        String name = label.startsWith("/") ? label.substring(1) : label;
        for (JavaPlugin plugin : plugins) {
            PluginCommand c = plugin.getCommand(name);
            if (c != null) {
                // A command without an executor counts as failed and shows its usage, whereas
                // Bukkit's PluginCommand falls back to the owning plugin's onCommand.
                if ((c.getExecutor() == null || !c.getExecutor().onCommand(p, c, name, args)) && c.getUsage() != null) {
                    p.sendMessage(c.getUsage().replace("<command>", name));
                }
                return;
            }
        }
        p.sendMessage("Unknown command");
    }

    private void interact(Player p, Action action, Block block) {
        PlayerInventory inv = p.getInventory();
        // The event fires even on a right click in the air with an empty hand, which the game
        // never reports, and nothing happens after it whatever handlers decide.
        pluginManager.callEvent(new PlayerInteractEvent(p, action, inv.getItem(inv.getHeldItemSlot()), block));
    }

    /**
     * With a menu open, the slots past its end are the own inventory's, numbered as the client
     * numbers them: the 27 main slots (9 to 35), then the hotbar (0 to 8).
     */
    private void click(Player p, int slot, String how) {
        Inventory inv = p.getOpenMenu() != null ? p.getOpenMenu() : p.getInventory();
        int size = inv.getSize(), own = slot - size;
        if (slot < 0 || slot >= size + (inv == p.getInventory() ? 0 : 36)) {
            throw new Bad("no slot " + slot + " in " + inv.getName());
        }
        if (!how.matches("left|right|shift")) {
            throw new Bad("a click is left, right or shift");
        }
        // No item moves after the event, cancelled or not, whereas the server performs an
        // uncancelled click; only what handlers change shows.
        pluginManager.callEvent(new InventoryClickEvent(p, inv, own < 0 ? inv : p.getInventory(),
                own < 0 ? slot : own < 27 ? own + 9 : own - 27, slot, !how.equals("right"), how.equals("shift")));
    }

    private void villager(Player p) {
        World world = p.getWorld();
        Entity v = world.entities.stream().filter(e -> e.getType() == EntityType.VILLAGER).findFirst()
                .orElseGet(() -> world.spawnEntity(p.getLocation(), EntityType.VILLAGER));
        PlayerInteractEntityEvent e = new PlayerInteractEntityEvent(p, v);
        pluginManager.callEvent(e);
        if (!e.isCancelled()) {
            print("trade screen opens");
        }
    }

    private void damage(Player victim, Player damager, DamageCause cause, double amount) {
        EntityDamageEvent e = damager == null ? new EntityDamageEvent(victim, cause, amount)
                : new EntityDamageByEntityEvent(damager, victim, cause, amount);
        pluginManager.callEvent(e);
        if (e.isCancelled()) {
            return;
        }
        // Health drops by the final damage with no hurt cooldown, unlike the game, where a hit
        // soon after another is reduced or ignored.
        victim.setHealth(victim.getHealth() - e.getFinalDamage());
        if (damager != null) {
            victim.setKiller(damager);
        }
        if (victim.getHealth() <= 0) {
            die(victim);
        }
    }

    private void die(Player p) {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack s : p.getInventory().getContents()) {
            if (s != null && s.getType() != Material.AIR) {
                drops.add(s.clone());
            }
        }
        PlayerDeathEvent e = new PlayerDeathEvent(p, drops, p.getName() + " died");
        pluginManager.callEvent(e);
        broadcast(e.getDeathMessage());
        e.getDrops().forEach(s -> p.getWorld().dropItemNaturally(p.getLocation(), s));
        PlayerInventory inv = p.getInventory();
        inv.clear();
        inv.setHelmet(null);
        inv.setChestplate(null);
        inv.setLeggings(null);
        inv.setBoots(null);
        // Respawn comes at once at the world spawn, without PlayerRespawnEvent and with the level
        // kept, whereas the game respawns on the player's request, fires that event and resets
        // experience.
        if (p.getHealth() <= 0) {
            p.setHealth(20);
            p.setFoodLevel(20);
            p.teleport(p.getWorld().getSpawnLocation());
        }
    }

    private static String number(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String item(ItemStack s) {
        StringBuilder b = new StringBuilder(s.getType().name());
        if (s.getDurability() != 0) {
            b.append(':').append(s.getDurability());
        }
        b.append('x').append(s.getAmount());
        ItemMeta m = s.getItemMeta();
        if (m.hasDisplayName()) {
            b.append('"').append(m.getDisplayName()).append('"');
        }
        if (m.getLore() != null) {
            b.append('[').append(String.join(" | ", m.getLore())).append(']');
        }
        if (!m.getEnchants().isEmpty()) {
            b.append(m.getEnchants().entrySet().stream().map(en -> en.getKey().getName() + ":" + en.getValue())
                    .collect(Collectors.joining(",", "{", "}")));
        }
        if (m instanceof LeatherArmorMeta lm) {
            b.append(String.format("#%06x", lm.getColor().asRGB()));
        }
        return b.toString();
    }

    private static String slots(Inventory inv) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null) {
                items.add(i + "=" + item(inv.getItem(i)));
            }
        }
        return items.isEmpty() ? "empty" : String.join(", ", items);
    }

    private void show(Player p) {
        Location l = p.getLocation();
        print(p.getName() + ": world=" + l.getWorld().getName() + " at " + number(l.getX()) + " " + number(l.getY())
                + " " + number(l.getZ()) + " mode=" + p.getGameMode() + " health=" + number(p.getHealth()) + " food="
                + p.getFoodLevel() + " level=" + p.getLevel() + " flying=" + p.isFlying() + " allowFlight="
                + p.getAllowFlight() + " time=" + l.getWorld().getTime());
        List<String> hidden = online.values().stream().filter(o -> !p.canSee(o)).map(Player::getName).toList();
        if (!hidden.isEmpty()) {
            print("hidden: " + String.join(", ", hidden));
        }
        print("inventory: " + slots(p.getInventory()) + "   held=" + p.getInventory().getHeldItemSlot());
        if (!p.getActivePotionEffects().isEmpty()) {
            print("effects: " + p.getActivePotionEffects().stream().map(e -> e.getType().name())
                    .collect(Collectors.joining(", ")));
        }
        String[] names = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] armour = p.getInventory().getArmorContents();
        List<String> worn = new ArrayList<>();
        for (int i = 3; i >= 0; i--) {
            if (armour[i] != null) {
                worn.add(names[i] + "=" + item(armour[i]));
            }
        }
        if (!worn.isEmpty()) {
            print("armour: " + String.join(" ", worn));
        }
        if (p.getOpenMenu() != null) {
            print("menu: \"" + p.getOpenMenu().getTitle() + "\" " + slots(p.getOpenMenu()));
        }
        Scoreboard board = p.getScoreboard();
        Objective side = board.getObjective(DisplaySlot.SIDEBAR);
        if (side != null) {
            print("sidebar: \"" + side.getDisplayName() + "\"" + side.getScores().entrySet().stream()
                    .filter(en -> en.getValue().isScoreSet())
                    .sorted((a, b) -> Integer.compare(b.getValue().getScore(), a.getValue().getScore()))
                    .map(en -> " | " + en.getKey() + "=" + en.getValue().getScore()).collect(Collectors.joining()));
        }
        List<String> tags = new ArrayList<>();
        for (Team t : board.getTeams()) {
            t.getEntries().forEach(en -> tags.add(en + "=" + t.getPrefix()));
        }
        if (!tags.isEmpty()) {
            print("tags: " + String.join(", ", tags));
        }
    }

    private void drops(World world) {
        List<String> lines = new ArrayList<>();
        for (Entity e : world.entities) {
            if (e instanceof Item i) {
                Location l = i.getLocation();
                lines.add(i.getItemStack().getType() + " x" + i.getItemStack().getAmount() + " at " + number(l.getX())
                        + " " + number(l.getY()) + " " + number(l.getZ()));
            }
        }
        if (lines.isEmpty()) {
            print("no drops");
        }
        lines.forEach(this::print);
    }
}
