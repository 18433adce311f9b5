package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The shop and the generators, in a running match in arena1. */
class TiendaIT {

    private static final String SIGNO = "block arena1 30 64 4";   // the sign above RED's iron generator

    /** A player joins, picks the map in the selector and the team in the team menu. */
    private static String entra(Consola c, String jugador, int mapa, int equipo) {
        return c.run("join " + jugador + " lobby", "rightclick " + jugador, "click " + jugador + " " + mapa,
                "rightclick " + jugador, "click " + jugador + " " + equipo);
    }

    /** Alex (RED, rank admin) and Bob (BLUE) in a match in arena1; with op, Alex votes OP first. */
    private static Consola partida(boolean op) throws IOException {
        Consola c = new Consola("config.yml", "timeSpectate: 10", "timeSpectate: 2",
                "ranks.yml", "Ranks:", Consola.ALEX_ADMIN);
        entra(c, "Alex", 0, 0);
        entra(c, "Bob", 0, 1);
        if (op) {
            c.run("hold Alex 5", "rightclick Alex", "click Alex 12", "hold Alex 0");
        }
        String out = c.run("tick 60");
        assertTrue(out.contains("[Alex] The game has started: " + (op ? "OP" : "NOP")), out);
        return c;
    }

    private static int veces(String texto, String trozo) {
        return texto.split(Pattern.quote(trozo), -1).length - 1;
    }

    /** Iron ingots dropped by RED's generator (block 30 63 4) in so many ticks. */
    private static int caidas(Consola c, int ticks) {
        int antes = veces(c.run("drops arena1"), "IRON_INGOT x1 at 30 63 4");
        c.run("tick " + ticks);
        return veces(c.run("drops arena1"), "IRON_INGOT x1 at 30 63 4") - antes;
    }

    @Test
    void tiendaCompraYRechaza() throws Exception {
        try (Consola c = partida(false)) {
            String out = c.run("villager Alex", "show Alex");
            assertFalse(out.contains("trade screen opens"), out);
            assertTrue(out.contains("menu: \"SHOP\""), out);

            out = c.run("click Alex 0", "show Alex");
            assertTrue(out.contains("9=SANDSTONEx1\"SANDSTONE\"[Price: | 16 SANDSTONE for 4 IRON_INGOT]"), out);

            out = c.run("give Alex IRON_INGOT 5", "click Alex 9", "show Alex");
            assertTrue(out.contains("inventory: 0=IRON_INGOTx1, 1=SANDSTONEx16 "), out);

            // 1 iron for a price of 4: refused with a message, nothing taken or given
            out = c.run("click Alex 9", "show Alex");
            assertTrue(out.contains("[Alex] You can't buy this item"), out);
            assertTrue(out.contains("inventory: 0=IRON_INGOTx1, 1=SANDSTONEx16 "), out);

            // section Potions is in the normal POTIONS menu, the PotionsOP entry is not
            out = c.run("click Alex 6", "show Alex");
            assertTrue(out.contains("9=POTION:8194x1\"POTION\"[Price: | 1 POTION for 4 GOLD_INGOT]"), out);
            assertFalse(out.contains("8193"), out);

            // shift-click buys until it can't; leather is dyed in BLUE (#5555ff) for Bob
            out = c.run("give Bob IRON_INGOT 12", "villager Bob", "click Bob 1", "click Bob 9 shift", "show Bob");
            assertTrue(out.contains("inventory: 1=LEATHER_CHESTPLATEx2#5555ff "), out);
            // and buys again on the next shift-click once there is currency
            out = c.run("give Bob IRON_INGOT 9", "click Bob 9 shift", "show Bob");
            assertTrue(out.contains("inventory: 0=IRON_INGOTx3, 1=LEATHER_CHESTPLATEx3#5555ff "), out);

            // a click in the own inventory below the menu (raw slot 27 is its slot 9) buys nothing
            out = c.run("give Alex IRON_INGOT 3", "give Alex STONE 640", "click Alex 0", "click Alex 27", "show Alex");
            assertTrue(out.contains("inventory: 0=IRON_INGOTx4, 1=SANDSTONEx16, 2=STONEx64"), out);
            // with the inventory full, what is bought falls at the player's feet
            out = c.run("give Alex STONE 1536", "give Alex IRON_INGOT 5", "click Alex 10", "show Alex", "drops arena1");
            assertTrue(out.contains("inventory: 0=IRON_INGOTx1, 1=SANDSTONEx16, "), out);
            assertTrue(out.contains("ENDER_STONE x8"), out);
            assertFalse(out.contains("error:"), out);
        }
    }

    @Test
    void tiendaOp() throws Exception {
        try (Consola c = partida(true)) {
            String out = c.run("villager Alex", "click Alex 0", "show Alex");
            assertTrue(out.contains("menu: \"BLOCKS\""), out);
            assertTrue(out.contains("[Price: | 64 SANDSTONE for 2 IRON_INGOT]"), out);
            assertFalse(out.contains("16 SANDSTONE"), out);

            out = c.run("give Alex IRON_INGOT 2", "click Alex 9", "show Alex");
            assertTrue(out.contains("inventory: 0=SANDSTONEx64 "), out);

            out = c.run("click Alex 6", "show Alex");
            assertTrue(out.contains("9=POTION:8193x1\"POTION\"[Price: | 1 POTION for 4 IRON_INGOT]"), out);
            assertFalse(out.contains("8194"), out);
            assertFalse(out.contains("error:"), out);
        }
    }

    @Test
    void generadores() throws Exception {
        try (Consola c = partida(false)) {
            assertEquals(1, caidas(c, 40));   // level 1: one ingot every 2 s
            assertFalse(c.run("drops arena1").contains("DIAMOND"));   // the level 0 diamond one drops nothing

            String out = c.run("rightclick Alex 30 64 4", "show Alex");
            assertTrue(out.contains("menu: \"IRON GENERATOR ,30,63,4\""), out);
            assertTrue(out.contains("Actual interval: 2"), out);
            assertTrue(out.contains("Need 12 IRON_INGOT for upgrade"), out);

            // two stacks: 64 + 5, then six stone swords (10 each) leave 4 + 5
            out = c.run("give Alex IRON_INGOT 64", "give Alex IRON_INGOT 5", "villager Alex", "click Alex 2",
                    "click Alex 9 shift", "show Alex");
            assertTrue(out.contains("inventory: 0=IRON_INGOTx4, 1=IRON_INGOTx5, "), out);

            out = c.run("rightclick Alex 30 64 4", "click Alex 15", SIGNO);
            assertTrue(out.contains("[Alex] You haven't enought materials"), out);
            assertTrue(out.contains("\"LEVEL1\""), out);
            // the own inventory's slot 15 (raw slot 33, below the menu) is no upgrade button
            out = c.run("give Alex STONE 1280", "rightclick Alex 30 64 4", "click Alex 33");
            assertFalse(out.contains("enought"), out);

            // 10 + 5 pay 12 and leave 3
            out = c.run("give Alex IRON_INGOT 6", "rightclick Alex 30 64 4", "click Alex 15", "show Alex", SIGNO);
            assertTrue(out.contains("inventory: 1=IRON_INGOTx3, "), out);
            assertTrue(out.contains("WALL_SIGN \"GENERATOR\" \"IRON_INGOT\" \"LEVEL2\" \"RIGHT CLICK\""), out);
            assertEquals(2, caidas(c, 40));

            out = c.run("rightclick Alex 30 64 4", "show Alex");
            assertTrue(out.contains("Actual interval: 1"), out);
            assertTrue(out.contains("Need 8 GOLD_INGOT for upgrade"), out);
            out = c.run("give Alex GOLD_INGOT 16", "click Alex 15", SIGNO);
            assertTrue(out.contains("\"LEVEL3\""), out);
            assertEquals(4, caidas(c, 40));

            // 3 is the cap: nothing paid, the level stays
            out = c.run("rightclick Alex 30 64 4", "show Alex");
            assertTrue(out.contains("Level Generator is 3"), out);
            out = c.run("click Alex 15", "show Alex", SIGNO);
            assertTrue(out.contains("GOLD_INGOTx8"), out);
            assertTrue(out.contains("\"LEVEL3\""), out);
            assertFalse(out.contains("error:"), out);
        }
    }

    /** No shop entries and no time for iron's level 2: the menus still open, the upgrade keeps its time. */
    @Test
    void configuracionIncompleta() throws Exception {
        try (Consola c = new Consola("config.yml", "timeSpectate: 10", "timeSpectate: 2", "config.yml", "  0: {Material",
                "  #0: {Material", "config.yml", "  1: {Material", "  #1: {Material", "config.yml", " 1: 2, 2: 1,", " 1: 2,")) {
            entra(c, "Alex", 0, 0);
            entra(c, "Bob", 0, 1);
            String out = c.run("tick 60", "villager Alex", "click Alex 0", "show Alex");
            assertTrue(out.contains("menu: \"BLOCKS\""), out);

            out = c.run("give Alex IRON_INGOT 12", "rightclick Alex 30 64 4", "click Alex 15", "show Alex", SIGNO);
            assertFalse(out.contains("error:") || out.contains("IRON_INGOTx"), out);
            assertTrue(out.contains("\"LEVEL2\""), out);
            assertEquals(1, caidas(c, 40));
        }
    }

    @Test
    void generadoresVuelvenAlAcabar() throws Exception {
        try (Consola c = partida(false)) {
            entra(c, "Carol", 1, 0);
            String out = entra(c, "Dan", 1, 1) + c.run("tick 60");
            assertTrue(out.contains("[Dan] Arena seleccionada arena2"), out);
            assertTrue(out.contains("[Dan] The game has started"), out);
            c.run("give Alex IRON_INGOT 12", "rightclick Alex 30 64 4", "click Alex 15",
                    "give Carol IRON_INGOT 12", "rightclick Carol 30 64 4", "click Carol 15");
            out = c.run(SIGNO, "block arena2 30 64 4");
            assertEquals(2, veces(out, "\"LEVEL2\""), out);

            // RED wins arena1: its generators are back at level 1 and running once; arena2's keep theirs
            out = c.run("leftclick Alex -34 64 0", "hit Alex Bob", "damage Bob VOID 100", "tick 120", SIGNO,
                    "block arena2 30 64 4");
            assertTrue(out.contains("The team RED has won the game"), out);
            assertFalse(out.contains("error:"), out);
            assertTrue(out.contains("\"IRON_INGOT\" \"LEVEL1\""), out);
            assertTrue(out.contains("\"IRON_INGOT\" \"LEVEL2\""), out);
            assertEquals(1, caidas(c, 40));
        }
    }
}
