/*
 * Keeps one scheduled Generator task per block location, and looks up its tick time and its
 * upgrade price by keys that join the material name and the level. loadTimesLevels and
 * readUpgrades fill those tables from the config, so they need to run before generators are added;
 * a time that can't be found falls back to 0. addGenerator and increaseLevel both start a fresh
 * task that runs every tick and redraw the sign one block above. increaseLevel first charges the
 * player through removeItemUpgrade and cancels the old task. reloadGens restarts one world's
 * generators from the state each block first had.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Tracks the live generators by block location, plus the tick times and upgrade prices read from
 * the config. Keys in timesLevels and upgrades are the material name followed by the level, e.g.
 * IRON_INGOT at level 2 is "IRON_INGOT2".
 */
public class AdministradorGeneradores {
    
    /**
     * Current generator per block. Each value is a running scheduled task, so removing it from the
     * map does not stop it unless cancel is also called.
     */
    public Map<Location,Generator> gens;
    /**
     * Snapshot per block that upgrades never replace; reloadGens rebuilds generators from it.
     */
    private Map<Location,Generator> originalGens;
    /**
     * Times stay as the config strings and are parsed to double only when a generator is built or
     * upgraded.
     */
    private Map<String, String> timesLevels;
    /**
     * Price per material-and-level key, filled by readUpgrades and read by increaseLevel.
     */
    public  Map<String, Upgrades> upgrades;
    private Zaldelix plugin;
    
    public AdministradorGeneradores (Zaldelix plugin) { 
             this.gens = new HashMap<>();
             this.originalGens = new HashMap<>();
             this.timesLevels = new HashMap<>();
             this.plugin = plugin;
             this.upgrades = new HashMap<>();  
    }
    
   public void addGenerator (Location locBlock, String direccion, ItemStack item ,int level) {
          // Example: an IRON_INGOT item at level 0 gives "IRON_INGOT0"; with no time under that
          // key the generator gets time 0.
          String idlevel = item.getType().toString().concat(String.valueOf(level));
          double time = 0;
          if (timesLevels.containsKey(idlevel)) {
              time = Double.parseDouble( timesLevels.get(idlevel));                            
          }
         // Any generator already stored for this block is replaced in the map without being
         // cancelled, so callers such as reloadGens cancel it first.
         gens.put(locBlock, new Generator(locBlock, direccion, item, level, time));
         // The first generator added at a block is kept as it started, for reloadGens.
         originalGens.putIfAbsent(locBlock, new Generator(locBlock, direccion, item, level, time));
         // A delay of 0 and a period of 1 make the task run on every server tick from now on.
         gens.get(locBlock).runTaskTimer(plugin, 0, 1);
         // setCartel draws only for locations present in gens, so it has to run after the put
         // above.
         setCartel (locBlock, direccion, item.getType().toString(), level);
   }
   public void removeGenerator(Location loc){
       // Only the map entry is dropped; the task is not cancelled here and the sign is left in
       // place, unlike removeGenerator(Block, Player).
       if(gens.containsKey(loc)){
          gens.remove(loc);
       }
   }

   public boolean isBlockGenerator (Location loc) {
       if (gens.containsKey(loc)) return true;
       return false;
   }
   public void increaseLevel(Location loc, Player p) {
       if (gens.containsKey(loc)) {
             Generator gen = gens.get(loc);
             // Level 3 is the highest, so nothing is charged or changed there.
             if (gen.level >= 3) return;
             ItemStack item = gens.get(loc).getItemGenerator(); //iron, gold, etc...
             //get item upgraded of CFG for apply, levelUpgrade
             String idUpgrade = item.getType().name().concat(String.valueOf(gen.level + 1));
             ItemStack moneda = new ItemStack(getIdMaterialUpgrades(idUpgrade));
             // With no price entry for the key, both lookups give 0, and a price of 0 always
             // passes the count check in removeItemUpgrade.
             int amount = getAmountUpgrades(idUpgrade);
             if (!removeItemUpgrade(p, moneda, amount)  ) return; //remove money
             // get id for read times of CFG
             String idTabla = gen.item.getType().toString().concat(String.valueOf(gen.level + 1));
             // If the next level has no time, the generator keeps its current time.
             if (timesLevels.containsKey(idTabla)) {
                  gen.time = Double.parseDouble( timesLevels.get(idTabla));   
             }
             
             // get new generator, remove gen similar
             gen.level++;
             // The old task is cancelled before it is replaced, so only one task keeps running for
             // this block.
             gens.get(loc).cancel(); //borro
             gens.remove(loc);
             gens.put(loc, new Generator(loc, gen.direccion, gen.item, gen.level, gen.time) );
             gens.get(loc).runTaskTimer(plugin, 0, 1); 
             spawnFuegosArtificiales(loc);
             setCartel(loc, gen.direccion, gen.item.getType().toString(), gen.level);
       }
       
       
   }
  
   /**
    * Counts matching currency only in slots 0 to 35, the hotbar and main inventory, and counts
    * only stacks similar to itemMoneda. Example: stacks of 10 and 5 against a price of 12 total
    * 15, so 12 are removed by material type and the method returns true. On a shortage it messages
    * the player and removes nothing.
    */
   public boolean removeItemUpgrade ( Player p , ItemStack itemMoneda, int precio) {
        int amount = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack slot = p.getInventory().getItem(i);
            if (slot != null) {
                if (slot.isSimilar(itemMoneda)) {
                    amount += slot.getAmount();
                }
            }
              
        }       
        if (amount < precio) {
            p.sendMessage(ChatColor.RED + "You haven't enought materials ");
            return false;
        }
        Inventario.remove(p.getInventory(), itemMoneda.getType(), precio);
        return true;
   }
    
   /**
    * Returns the config string for the generator's current level, or null when there is no
    * generator or no time for that level.
    */
   public String getActualTimeGenerator(Location loc){
        int level = 0;
        if (gens.containsKey(loc)) {
            Generator gen = gens.get(loc);
            level = gen.level;
            String material = gen.item.getType().name(); 
            String id = material.concat(String.valueOf(level));
            if (timesLevels.containsKey(id)) {
               return  timesLevels.get(id);
            }
        }
        return null;
   }
    public String getNextTimeGenerator(Location loc){
        int level = 0;
        if (gens.containsKey(loc)) {
            Generator gen = gens.get(loc);
            level = gen.level;
            // Only the local copy is incremented; a generator at level 3 would reach 4, which has
            // no entry, so null is returned early.
            if (++level == 4) {
                return null;
            }
               
            String material = gen.item.getType().name(); 
            String id = material.concat(String.valueOf(level));
            if (timesLevels.containsKey(id)) {
               return  timesLevels.get(id);
            }
        }
        return null;
   }
    public void reloadGens(String mundo){
// paro los generadores de esa arena y pongo en marcha los originales, sin tocar otras arenas
        originalGens.forEach((k, v) -> {
            if (!k.getWorld().getName().equals(mundo)) return;
            // The running task is cancelled before addGenerator starts the original level and time
            // again and redraws the sign.
            if (gens.containsKey(k)) gens.remove(k).cancel();
            addGenerator(k, v.direccion, v.item, v.level);
        });
    }
    
    /**
     * Stops the task, forgets the block and clears the sign one block above it; that sign location
     * is built in the player's world, not the block's.
     */
    public void removeGenerator(Block b, Player p) {
        if (gens.containsKey(b.getLocation())) {
                gens.get(b.getLocation()).cancel();
                gens.remove(b.getLocation());
                Location locBlock = b.getLocation();
                double xblock = locBlock.getBlockX();   //cartel un bloque arriba
                double yblock = locBlock.getBlockY()  ; 
                double zblock  = locBlock.getBlockZ(); 
                Location locCartel = new Location(p.getWorld(), xblock, yblock + 1 , zblock);
                Block signBlock = p.getWorld().getBlockAt(locCartel);
                signBlock.setTypeId(Material.AIR.getId());
        }
    }
    
    /**
     * Each child key of a material section is a level. For example, the key 2 under
     * Upgrade.IRON_INGOT is stored as "IRON_INGOT2" with a numeric material id and an amount. A
     * missing section skips that material. A missing or non-numeric value makes parseInt throw,
     * which ends the read.
     */
    public void readUpgrades() {
        FileConfiguration config = plugin.getConfig();
        if (config.contains("Upgrade.IRON_INGOT")) {
       // LEO IRON_INGOT
             for (String key : config.getConfigurationSection("Upgrade.IRON_INGOT.").getKeys(false)) {
                 int id_mat = Integer.parseInt(config.getString("Upgrade.IRON_INGOT." + key+".item-price-id"));
                 int amount = Integer.parseInt(config.getString("Upgrade.IRON_INGOT." + key +".item-price-amount"));
                 String id = "IRON_INGOT".concat(key);
                 Upgrades up = new Upgrades(id, id_mat , amount);
                 upgrades.put(id, up);
                }
        }
        if (config.contains("Upgrade.GOLD_INGOT")) {
       // LEO GOLD_INGOT
             for (String key : config.getConfigurationSection("Upgrade.GOLD_INGOT.").getKeys(false)) {
                 int id_mat = Integer.parseInt(config.getString("Upgrade.GOLD_INGOT." + key+".item-price-id"));
                 int amount = Integer.parseInt(config.getString("Upgrade.GOLD_INGOT." + key +".item-price-amount"));
                 String id = "GOLD_INGOT".concat(key);
                 Upgrades up = new Upgrades(id, id_mat , amount);
                 upgrades.put(id, up);
                }
        }
         if (config.contains("Upgrade.DIAMOND")) {
       // LEO DIAMOND
             for (String key : config.getConfigurationSection("Upgrade.DIAMOND.").getKeys(false)) {
                 int id_mat = Integer.parseInt(config.getString("Upgrade.DIAMOND." + key+".item-price-id"));
                 int amount = Integer.parseInt(config.getString("Upgrade.DIAMOND." + key +".item-price-amount"));
                 String id = "DIAMOND".concat(key);
                 Upgrades up = new Upgrades(id, id_mat , amount);
                 upgrades.put(id, up);
                }
        }
        
        
        
    }
    
    /**
     * Loads levels 0 to 3 for three materials. The config sections use mixed case, but the stored
     * keys must match Material names. A value missing from the config is left out.
     */
    public void loadTimesLevels () {
        FileConfiguration config = plugin.getConfig();
        // Nothing is loaded unless the Times_Generators section exists. The nulls dropped at the
        // end matter, because the callers parse the stored string whenever the key is present.
        if (config.contains("Times_Generators.")) {
            // Iron_Ingot
            String idTimes = "IRON_INGOT0";
            String time = config.getString("Times_Generators.Iron_Ingot.0");
            timesLevels.put(idTimes, time);
               idTimes = "IRON_INGOT1";
              time = config.getString("Times_Generators.Iron_Ingot.1");
              timesLevels.put(idTimes, time);
                idTimes = "IRON_INGOT2";
              time = config.getString("Times_Generators.Iron_Ingot.2");
              timesLevels.put(idTimes, time);
                idTimes = "IRON_INGOT3";
              time = config.getString("Times_Generators.Iron_Ingot.3");
              timesLevels.put(idTimes, time);
            // Gold_Ingot
              idTimes = "GOLD_INGOT0";
              time = config.getString("Times_Generators.Gold_Ingot.0");
              timesLevels.put(idTimes, time);
                idTimes = "GOLD_INGOT1";
              time = config.getString("Times_Generators.Gold_Ingot.1");
              timesLevels.put(idTimes, time);
                idTimes = "GOLD_INGOT2";
              time = config.getString("Times_Generators.Gold_Ingot.2");
              timesLevels.put(idTimes, time);
                idTimes = "GOLD_INGOT3";
              time = config.getString("Times_Generators.Gold_Ingot.3");
              timesLevels.put(idTimes, time);
            // Diamond
             idTimes = "DIAMOND0";
             time = config.getString("Times_Generators.Diamond.0");
              timesLevels.put(idTimes, time);
                idTimes = "DIAMOND1";
              time = config.getString("Times_Generators.Diamond.1");
              timesLevels.put(idTimes, time);
                idTimes = "DIAMOND2";
              time = config.getString("Times_Generators.Diamond.2");
              timesLevels.put(idTimes, time);
                idTimes = "DIAMOND3";
              time = config.getString("Times_Generators.Diamond.3");
              timesLevels.put(idTimes, time);
            // A level with no time in the config gets no entry, as if it were not listed.
            timesLevels.values().removeIf(t -> t == null);
                
            
        }
    }
    /**
     * Returns the generator's own item, or null when the block has no generator.
     */
    public ItemStack getItemGenerator(Location loc ){
        if (gens.containsKey(loc)) {
            Generator gen = gens.get(loc);
            return gen.item;
        }
        return null;
    }
    
    /**
     * A missing generator also gives 0, the same as a level-0 generator, so use isBlockGenerator
     * to tell the two apart.
     */
    public int getLevelGenerator(Location loc) {
        if (gens.containsKey(loc)) {
        Generator generador = gens.get(loc);
        return generador.getLevelGenerator();
        }
        return 0;
    }
      /**
       * 0 when no upgrade is configured for the key.
       */
      public int getIdMaterialUpgrades(String id_upgrades) {
            if (upgrades.containsKey(id_upgrades)) {
                Upgrades up = upgrades.get(id_upgrades);
                return up.id_mat;
            }
            return 0;
      }
      
    /**
     * 0 when no upgrade is configured for the key, which lets the payment check pass.
     */
    public int getAmountUpgrades(String id_upgrades) {
        if (upgrades.containsKey(id_upgrades)) {
                Upgrades up = upgrades.get(id_upgrades);
                return up.amount;
            }
            return 0;
    }
    public void setCartel( Location locBlock, String direccion, String type, int level) {
        // Nothing is drawn for a location that is not in gens.
        if (gens.containsKey(locBlock)) {
                double xblock = locBlock.getBlockX();   //cartel un bloque arriba
                double yblock = locBlock.getBlockY()  ; 
                double zblock  = locBlock.getBlockZ(); 
                Location locCartel = new Location(locBlock.getWorld(), xblock, yblock + 1 , zblock);
                Block signBlock = locBlock.getWorld().getBlockAt(locCartel);
                // The block becomes a wall sign first, so that getState below can be cast to Sign.
                signBlock.setTypeId(Material.WALL_SIGN.getId());
                Sign s = (Sign)signBlock.getState();  
                s.setLine(0, "GENERATOR");
                s.setLine(1, ChatColor.translateAlternateColorCodes('&', "&8" +type));
                s.setLine(2, "LEVEL" + level);
                s.setLine(3, "RIGHT CLICK");
                org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
                // A direction outside these four leaves the sign's default facing.
                switch(direccion) {
                    case "NORTH":
                        matSign.setFacingDirection(BlockFace.NORTH);
                        break;
                    case "SOUTH":
                        matSign.setFacingDirection(BlockFace.SOUTH);
                        break;
                    case "EAST" :
                        matSign.setFacingDirection(BlockFace.EAST);
                        break;
                    case "WEST" :
                        matSign.setFacingDirection(BlockFace.WEST);
                        break;
                }
                 // Facing and text are applied together by the single update call.
                 s.setData(matSign);
                 s.update();
            }
    }
    
    /**
     * Normalizes the yaw into the range from 0 up to 360 and buckets it. Yaw -100 becomes 260,
     * which is WEST; 90 is EAST. At the edges, 45 is NORTH, 135 is EAST, and 225 and 315 are WEST.
     */
    public String getPlayerDirection(Player playerSelf) {
        // retorna la direccion de where miras. x y z
        float yaw = playerSelf.getLocation().getYaw();
        float y = normalAbsoluteAngleDegrees(yaw);
        String dir;
        if(315 < y && y < 360 || 0 <= y && y <= 45) {
            dir = "NORTH";
        }
        else if (45 < y && y <= 135) {
            dir = "EAST";
        }   
        else if (135 <= y && y < 225) {
            dir = "SOUTH";
        }
        else {
            dir = "WEST";
        }
        return(dir);
    }
    public static float normalAbsoluteAngleDegrees(float angle) {
        // Java's % keeps the sign of the dividend: -100 % 360 is -100, plus 360 gives 260, while
        // 720 gives 0.
        return (angle %= 360.0f) >= 0.0f ? angle : (angle + 360.0f);
    }
   public void spawnFuegosArtificiales (Location loc) {
       
        // Spawns at the block's own location, then the edited meta is written back to the entity
        // at the end.
        Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.setPower(1);
        List<Color> colores = new ArrayList<>();
        colores.add(Color.RED);
        colores.add(Color.ORANGE);
        colores.add(Color.PURPLE);
        meta.addEffect(FireworkEffect.builder().flicker(true)
                                               .trail(true)
                                                .with(FireworkEffect.Type.BALL)
                                                   .withColor(colores)
                                                .build());

        firework.setFireworkMeta(meta);
    }
}
