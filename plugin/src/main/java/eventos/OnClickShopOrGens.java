package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.Kits;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Routes villager clicks to the shop and menu clicks in arena and lobby worlds. Menus are told
 * apart only by their title with colour codes removed, so a title change in the menus must be
 * matched here.
 */
public class OnClickShopOrGens implements Listener {

    private final Zaldelix plugin;

    //Constructor
    public OnClickShopOrGens(Zaldelix plugin) {

        this.plugin = plugin;
    }


    //Funcion para poder abrir la tienda al clikear en un "villager" del tipo que sea
    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {

        Player p = event.getPlayer();
        // Creative players keep the normal villager interaction, so admins can still handle
        // villagers while building an arena.
        if(p.getGameMode().equals(GameMode.CREATIVE)) return;
        // Outside arena worlds villagers trade as usual; only arena worlds swap the trading screen
        // for the shop.
        if (!plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) return;

        // CHECK IF RIGHT CLICKED ENTITY IS A VILLAGER
        if (event.getRightClicked().getType() == EntityType.VILLAGER)
        {
            // CANCEL EVENT SO THAT THE TRADING SCREEN DOESN'T OPEN
            event.setCancelled(true);

            // OPEN CUSTOM SHOP MENU DEFINED IN OTHER CLASS
            plugin.getAdminInventario().openShop(p);
        }

    }

    //Funcion para ver si se clikea un item determinado en un inventario determinado
    @EventHandler
    public void clickearInventario(InventoryClickEvent event) {

        //Click fuera del inventario, no hay item
        if(event.getCurrentItem() == null) return;

        // This runs before the creative and world checks: a click on an empty slot is cancelled
        // in every menu this plugin opens (they have no holder), and left alone in any other
        // inventory.
        if(event.getCurrentItem().getType() == Material.AIR && event.getInventory().getHolder() == null) {

            event.setCancelled(true);
            return;
        }

        //Traigo al player que esta clickeando y si esta en modo creativo no cancelo el evento
        Player p = (Player)event.getWhoClicked();
        // Creative players return before any menu handling, so nothing below is cancelled for them
        // and they can move items out of these menus.
        if (p.getGameMode().equals(GameMode.CREATIVE)) return;

        //Si resulta que esta en un mundo de arena
        if ( plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {

            //Traigo la arena correspondiente
            Arena arena = plugin.getAdminArenas().arenas.get(p.getWorld().getName());

            // One title per menu, in the server language: main shop, eight categories, kit
            // selector. They are built coloured and then stripped so the comparison is on plain
            // text only.
            String nombreInvenConColorShop;
            String nombreInvenConColorBlocks;
            String nombreInvenConColorFood;
            String nombreInvenConColorArmors;
            String nombreInvenConColorBows;
            String nombreInvenConColorPicos;
            String nombreInvenConColorMiscellaneous;
            String nombreInvenConColorSwords;
            String nombreInvenConColorPotions;
            String nombreInvenConColorSelectKit;


            // Any value of idioma other than "EN" falls back to the Spanish titles.
            if (plugin.idioma.equals("EN")) {
                nombreInvenConColorShop = ChatColor.translateAlternateColorCodes('&' , "&2SHOP");
                nombreInvenConColorBlocks = ChatColor.translateAlternateColorCodes('&' , "&2BLOCKS");
                nombreInvenConColorFood = ChatColor.translateAlternateColorCodes('&' , "&2FOOD");
                nombreInvenConColorArmors = ChatColor.translateAlternateColorCodes('&' , "&2ARMORS");
                nombreInvenConColorBows = ChatColor.translateAlternateColorCodes('&' , "&2BOWS");
                nombreInvenConColorPicos = ChatColor.translateAlternateColorCodes('&' , "&2PICKAXES");
                nombreInvenConColorMiscellaneous = ChatColor.translateAlternateColorCodes('&' , "&2MISCELLANEOUS");
                nombreInvenConColorSwords = ChatColor.translateAlternateColorCodes('&' , "&2SWORDS");
                nombreInvenConColorPotions = ChatColor.translateAlternateColorCodes('&' , "&2POTIONS");
                nombreInvenConColorSelectKit = ChatColor.translateAlternateColorCodes('&', "&2SELECT KIT");
            }
            else{
                nombreInvenConColorShop = ChatColor.translateAlternateColorCodes('&' , "&2TIENDA");
                nombreInvenConColorBlocks = ChatColor.translateAlternateColorCodes('&' , "&2BLOQUES");
                nombreInvenConColorFood = ChatColor.translateAlternateColorCodes('&' , "&2COMIDA");
                nombreInvenConColorArmors = ChatColor.translateAlternateColorCodes('&' , "&2ARMADURAS");
                nombreInvenConColorBows = ChatColor.translateAlternateColorCodes('&' , "&2ARCOS");
                nombreInvenConColorPicos = ChatColor.translateAlternateColorCodes('&' , "&2PICOS");
                nombreInvenConColorMiscellaneous = ChatColor.translateAlternateColorCodes('&' , "&2VARIOS");
                nombreInvenConColorSwords = ChatColor.translateAlternateColorCodes('&' , "&2ESPADAS");
                nombreInvenConColorPotions = ChatColor.translateAlternateColorCodes('&' , "&2POCIONES");
                nombreInvenConColorSelectKit = ChatColor.translateAlternateColorCodes('&', "&2SELECCIONAR KIT");
            }


            //Traigo los nombres de mis inventarios segun el idioma
            //Como se supone que va a estar coloreado tengo que destrizarlo para que sea puro
            String inventShop = ChatColor.stripColor(nombreInvenConColorShop);
            String inventBlocks = ChatColor.stripColor(nombreInvenConColorBlocks);
            String inventFood = ChatColor.stripColor(nombreInvenConColorFood);
            String inventArmors = ChatColor.stripColor(nombreInvenConColorArmors);
            String inventBows = ChatColor.stripColor(nombreInvenConColorBows);
            String inventPicos = ChatColor.stripColor(nombreInvenConColorPicos);
            String inventMiscellaneous = ChatColor.stripColor(nombreInvenConColorMiscellaneous);
            String inventSwords = ChatColor.stripColor(nombreInvenConColorSwords);
            String inventPotions = ChatColor.stripColor(nombreInvenConColorPotions);
            String inventSelectKit = ChatColor.stripColor(nombreInvenConColorSelectKit);

            //Traigo el nombre del inventario clickeado y lo destrisezco
            String nombreInventario = ChatColor.stripColor(event.getInventory().getName());


            //Intento separar el string con una coma
            try {

                //Separo el nombre del inventario con una coma
                String[] parts = nombreInventario.split(",");

                //Comparo el nombre del inventario para saber si es el del generador
                String nombreGenerador = parts[0];
                // Generator menus carry their block position in the title as "<name>,x,y,z". A
                // shop title has no commas, so parts[1] throws and the catch below lets the click
                // fall through to the shop checks. A coordinate that is not a number fails the
                // same way in Double.valueOf.
                String x = parts[1];
                String y = parts[2];
                String z = parts[3];

                //Genero la localizacion con la locacion de la ubicacion del cloickz
                Location loc = new Location(p.getWorld(), Double.valueOf(x), Double.valueOf(y), Double.valueOf(z));

                //Si entro aca y no fallo simplemente es el generador
                if (nombreGenerador.equals("IRON GENERATOR ") || nombreGenerador.equals("GOLD GENERATOR ") || nombreGenerador.equals("DIAMOND ")) {

                    //Cancelo el evento
                    event.setCancelled(true);

                    //Si clickeo en la parte de mejorar
                    if (event.getRawSlot() == 15) {

                        //Cancelo el click
                        event.setCancelled(true);

                        //Subo el generador y cierro el inventario
                        plugin.getAdminGens().increaseLevel(loc, p);
                        // Slot 15 of the menu (the raw slot, not the player's own slot 15) is the
                        // upgrade button. The generator is found by the location parsed from the
                        // title. The return skips every shop and kit check for this click. Other
                        // slots in a generator menu are cancelled and fall through, but no later
                        // title matches them.
                        p.closeInventory();
                        return;
                    }
                }
            } catch (Exception e) {
                //No es el generador??
            }

            //Si se tildoe en el menu de la tienda
            if ((ChatColor.stripColor(event.getInventory().getName()).equals(inventShop) || ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventFood) || ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventBows) || ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous) || ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions))
            && event.getCurrentItem() != null && event.getSlotType() != null && !event.getCurrentItem().getType().equals(Material.AIR)
            // A click in the player's own inventory below the menu opens no category.
            && event.getRawSlot() < event.getInventory().getSize()) {

                //Traigo el tipo de partida de la arena
                String tipoPartidaActual = arena.getTipoPartida();

                //Si hay partida OP tengo que abrir los inventarios OP del administrador
                if (tipoPartidaActual.equals("OP")) {

                    //Si apreto en el slot de block
                    if(event.getSlot() == 0){

                        //Sino cancelo automaticamente el evento y abro el inventario de bloques
                        event.setCancelled(true);
                        // The slot checks are separate ifs, but a click has one slot, so at most
                        // one menu opens per click. Cancelling before or after the open gives the
                        // same result.
                        plugin.getAdminInventario().openInventarioBlocksOP(p);
                    }
                    if(event.getSlot() == 1){

                        //Sino cancelo automaticamente el evento y abro el inventario de armors del OP
                        plugin.getAdminInventario().openInventarioArmorsOP(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 2){

                        //Sino cancelo automaticamente el evento y abro el inventario de swords del OP
                        plugin.getAdminInventario().openInventarioSwordsOP(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 3){

                        //Sino cancelo automaticamente el evento y abro el inventario de bows del OP
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioBowsOP(p);
                    }
                    if(event.getSlot() == 5){

                        //Sino cancelo automaticamente el evento y abro el inventario de food del OP
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioFoodOP(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 4){

                        //Sino cancelo automaticamente el evento y abro el inventario de pickaxes del OP
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioPickaxesOP(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 6){

                        //Sino cancelo automaticamente el evento y abro el inventario de potions del OP
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioPotionsOP(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 7){

                        //Sino cancelo automaticamente el evento y abro el inventario de miscellaneous del OP
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioMiscellaneousOP(p);
                        event.setCancelled(true);
                    }

                } else {

                    //Si apreto en el slot de block
                    if(event.getSlot() == 0){

                        //Sino cancelo automaticamente el evento y abro el inventario de bloques
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioBlocks(p);
                    }
                    if(event.getSlot() == 1){

                        //Sino cancelo automaticamente el evento y abro el inventario de armors
                        plugin.getAdminInventario().openInventarioArmors(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 2){

                        //Sino cancelo automaticamente el evento y abro el inventario de swords
                        plugin.getAdminInventario().openInventarioSwords(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 3){

                        //Sino cancelo automaticamente el evento y abro el inventario de bows
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioBows(p);
                    }
                    if(event.getSlot() == 5){

                        //Sino cancelo automaticamente el evento y abro el inventario de food
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioFood(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 4){

                        //Sino cancelo automaticamente el evento y abro el inventario de pickaxes
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioPickaxes(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 6){

                        //Sino cancelo automaticamente el evento y abro el inventario de potions
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioPotions(p);
                        event.setCancelled(true);
                    }
                    if(event.getSlot() == 7){

                        //Sino cancelo automaticamente el evento y abro el inventario de miscellaneous
                        event.setCancelled(true);
                        plugin.getAdminInventario().openInventarioMiscellaneous(p);
                        event.setCancelled(true);
                    }
                }
            }

            //Sino si se tildo en otro inventario de la tienda
            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks) || ChatColor.stripColor(event.getInventory().getName()).equals(inventFood)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors) || ChatColor.stripColor(event.getInventory().getName()).equals(inventBows)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos) || ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous)
            || ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords) || ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {

                //Paso a cancelar automaticamente el evento del inventario
                event.setCancelled(true);

                //Si esta clickeando en el menu de arriba
                if (event.getSlot() < 8) {

                    //No hago nada si en el menu
                    event.setCancelled(true);
                    // Slots 0 to 7 were already handled as navigation in the block above, so here
                    // they only stop the purchase logic.
                    return;
                } else {

                    //Si esta tocando cualquier cosa del inventario menos aire
                    // The raw slot counts the menu's 27 slots first, so a click in the player's
                    // own inventory below the menu buys nothing.
                    if (event.getRawSlot() < 27 && event.getCurrentItem().getType() != Material.AIR && event.getCurrentItem() != null) {

                        //Le resto 9 para que me traiga el item segun corresponda
                        String index = String.valueOf(event.getSlot() - 9);

                        //Creo el string con el cual voy a buscar la cantidad de cada cosa y su costo
                        String elementoCompra = null;

                        //Hago todo esto para saber que tipo arena es y que item clickeo para comprar adecuadamente
                        if(arena.tipoPartida.equals("OP")){

                            //Si el nombre del inventario custom fue blocks
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks)) {

                                //Declaro el nombre
                                elementoCompra = "BlocksOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue food
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventFood)) {

                                //Declaro el nombre
                                elementoCompra = "FoodOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue armors
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors)) {

                                //Declaro el nombre
                                elementoCompra = "ArmorsOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue Swords
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords)) {

                                //Declaro el nombre
                                elementoCompra = "SwordsOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue Potions
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {

                                //Declaro el nombre
                                elementoCompra = "PotionsOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue Bows
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBows)) {

                                //Declaro el nombre
                                elementoCompra = "BowsOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue miscellaneus
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous)) {

                                //Declaro el nombre
                                elementoCompra = "MiscellaneousOP".concat(index);
                            }

                            //Si el nombre del inventario custom fue Picos
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos)) {

                                //Declaro el nombre
                                elementoCompra = "PickaxesOP".concat(index);
                            }
                        }
                        else{

                            //Si el nombre del inventario custom fue blocks
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks)) {

                                //Declaro el nombre
                                elementoCompra = "Blocks".concat(index);
                            }

                            //Si el nombre del inventario custom fue food
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventFood)) {

                                //Declaro el nombre
                                elementoCompra = "Food".concat(index);
                            }

                            //Si el nombre del inventario custom fue armors
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors)) {

                                //Declaro el nombre
                                elementoCompra = "Armors".concat(index);
                            }

                            //Si el nombre del inventario custom fue Swords
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords)) {

                                //Declaro el nombre
                                elementoCompra = "Swords".concat(index);
                            }

                            //Si el nombre del inventario custom fue Potions
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {

                                //Declaro el nombre
                                elementoCompra = "Potions".concat(index);
                            }

                            //Si el nombre del inventario custom fue Bows
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBows)) {

                                //Declaro el nombre
                                elementoCompra = "Bows".concat(index);
                            }

                            //Si el nombre del inventario custom fue miscellaneus
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous)) {

                                //Declaro el nombre
                                elementoCompra = "Miscellaneous".concat(index);
                            }

                            //Si el nombre del inventario custom fue Picos
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos)) {

                                //Declaro el nombre
                                elementoCompra = "Pickaxes".concat(index);
                            }

                        }

                        //Si hizo clickShift
                        if(event.isShiftClick()){

                            //Traigo el numero del slot correspondiente y le mando el player
                            plugin.getAdminInventario().buyItemWithControl(p,elementoCompra);
                        }
                        else{

                            //Traigo el numero del slot correspondiente y le mando el player
                            plugin.getAdminInventario().buyItem(p, elementoCompra);
                        }

                        //Cancelo el evento
                        event.setCancelled(true);
                    }
                }

            }

            //Si resulta que entro en el invetario de seleccion de kit
            if(ChatColor.stripColor(event.getInventory().getName()).equals(inventSelectKit)){

                //Cancelo el evemto
                event.setCancelled(true);
                // A click in the player's own inventory below the menu picks no kit.
                if (event.getRawSlot() >= event.getInventory().getSize()) return;

                //Traigo el id del kit para guardarlo en el jugador
                String id_kit = String.valueOf(event.getSlot());

                //Traigo al jugador desde la lista de jugadores de la arena
                Jugador jog = arena.getJogListaJugadoresJogs(p);

                //Traigo el rango que tiene el jugador en la modalidad
                String rank = plugin.getRangoJugadoresEnModalidad(p);

                //Traigo el kit desde la administradcion de kit
                Kits kit = plugin.getAdministradorDeKits().getKit(id_kit);

                //Veo si el rango tiene permitido el el kit
                if(kit.playerPermissionGetKit(rank)){

                    //Le seteo al jugador el kit
                    jog.setKit(kit);

                    // The message shows the name the kit returns for this id.
                    if (plugin.idioma.equals("EN")) {

                        //Le o aviso
                        p.sendMessage(ChatColor.GREEN + "Have selected kit: " + ChatColor.AQUA + kit.getName(id_kit));
                    }
                    else{

                        //Le o aviso
                        p.sendMessage(ChatColor.GREEN + "Has seleccionado el kit: " + ChatColor.AQUA + kit.getName(id_kit));
                    }
                }
                else{

                    if (plugin.idioma.equals("EN")) {
                        //No tiene los permisos correspondientes pra el k
                        p.sendMessage(ChatColor.RED + "You haven't permission for this kit");
                    }
                    else{
                        //No tiene los permisos correspondientes pra el k
                        p.sendMessage(ChatColor.RED + "No tienes permiso para ese kit");
                    }


                }
            }

        }

        //Si resulta que estaba en el lobby
        if(plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName())){

            //Traigo el nombre del inventario de seleccionar mapa
            String nombreInvenConColorSelectMap;
            if (plugin.idioma.equals("EN")) {
                nombreInvenConColorSelectMap = ChatColor.translateAlternateColorCodes('&' , "&2SELECT MAP");
            }
            else{
                nombreInvenConColorSelectMap = ChatColor.translateAlternateColorCodes('&' , "&2SELECCIONAR MAPA");
            }

            //Destrizco el nombre del inventario de seleccion de mapas
            String inventSelectMap = ChatColor.stripColor(nombreInvenConColorSelectMap);


            //Si se clickeo en el inventario de seleccion de mapas
            if(ChatColor.stripColor(event.getInventory().getName()).equals(inventSelectMap)) {

                //Cancelo el evemto
                event.setCancelled(true);

                // Dragon egg items in the selector are clicks that do nothing, and so are clicks in
                // the player's own inventory below the menu.
                if (event.getCurrentItem().getType() == Material.DRAGON_EGG) return;
                if (event.getRawSlot() >= event.getInventory().getSize()) return;

                //Traigo el item
                ItemStack item = event.getCurrentItem();
                ItemMeta meta = item.getItemMeta();

                //Traigo el nombre del item destrizcoeado
                String arenaName = ChatColor.stripColor(meta.getDisplayName());
                // Sent before the state and capacity checks, so it also appears when the join is
                // refused below.
                p.sendMessage("Arena seleccionada " + arenaName);

                //Traigo la arena con el nombre
                Arena arenaSelect = plugin.getAdminArenas().arenas.get(arenaName);

                //Si la partida esta ya jugando o terminando no lo mando
                if (arenaSelect.getEstadoArena().equals(EstadoPartida.JUGANDO)
                || arenaSelect.getEstadoArena().equals(EstadoPartida.TERMINANDO)) return;

                //Si la arena esta en estado de comenzando o esperando y no esta llena
                if((arenaSelect.getEstadoArena().equals(EstadoPartida.ESPERANDO) ||
                        arenaSelect.getEstadoArena().equals(EstadoPartida.COMENZANDO))
                        && arenaSelect.jugadoresEnArena.size() < arenaSelect.getCantidadMaximaJugadores()){

                    //Traigo el lugar de espera de la arena correspondiente
                    Location locEspera = plugin.getAdminArenas().arenas.get(arenaName).getSpawnEsperaArena();

                    //Le quito el vuelo al player y lo teletransporto
                    p.setAllowFlight(false);
                    // Flight is turned off before the teleport, so the player does not arrive in
                    // the waiting area still flying from the lobby.
                    p.teleport(locEspera);

                    //Llamo al inventario de seleccionar equipo
                    p.getInventory().clear();
                    // The inventory is cleared first, so the team selection items are the only
                    // items the player holds on arrival.
                    plugin.getAdminInventario().preInventarioSelectTeam(p);
                }
            }
        }
    }
}
