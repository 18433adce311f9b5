package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A match from team selection to its end: teams, votes, kits, countdown, eggs, deaths and the end. */
class PartidaIT {

    /** A two-second countdown before a match. */
    private static final String[] CORTA = {"config.yml", "timeSpectate: 10", "timeSpectate: 2"};

    /** The same, with Alex an admin (OP votes, every kit). */
    private static final String[] CORTA_ADMIN = {"config.yml", "timeSpectate: 10", "timeSpectate: 2",
        "ranks.yml", "Ranks:", Consola.ALEX_ADMIN};

    /** The player picks a slot of the menu the item in hotbar slot 0 opens (map or team). */
    private static String elegir(Consola c, String jugador, int slot) {
        return c.run("hold " + jugador + " 0", "rightclick " + jugador, "click " + jugador + " " + slot);
    }

    /** The player joins the lobby, goes to the arena of that map slot and picks that team slot. */
    private static String entrar(Consola c, String jugador, int mapa, int equipo) {
        return c.run("join " + jugador + " lobby") + elegir(c, jugador, mapa) + elegir(c, jugador, equipo);
    }

    /** Alex RED and Bob BLUE in arena1, the match started. */
    private static void partida(Consola c) {
        entrar(c, "Alex", 0, 0);
        entrar(c, "Bob", 0, 1);
        c.run("tick 40");
    }

    private static void contiene(String out, String... textos) {
        assertFalse(out.contains("error:"), out);
        for (String t : textos) {
            assertTrue(out.contains(t), t + " in:\n" + out);
        }
    }

    @Test
    void seleccionDeEquipo() throws Exception {
        try (Consola c = new Consola(CORTA)) {
            entrar(c, "Alex", 0, 0);
            String out = entrar(c, "Bob", 0, 0) + c.run("tick 60");
            assertFalse(out.contains("The game start in"), "one team with players waits:\n" + out);
            out = elegir(c, "Bob", 1) + c.run("block lobby 5 64 0", "rightclick Bob", "show Bob");
            contiene(out, "[Bob] The game start in ...  2 S", "\"COMENZANDO\"",
                    "\"TEAM RED\"[Players for team= 2 | Alex]", "\"TEAM BLUE\"[Players for team= 2 | Bob]");
            // Back to one team: the countdown stops and the arena waits
            out = c.run("click Bob 0", "tick 60", "block lobby 5 64 0");
            contiene(out, "\"ESPERANDO\"");
            assertFalse(out.contains("The game"), out);
            // A full team refuses
            out = entrar(c, "Carl", 0, 0) + c.run("rightclick Carl", "show Carl");
            contiene(out, "[Carl] The team is FULL", "\"TEAM RED\"[Players for team= 2 | Alex | Bob]");
        }
    }

    @Test
    void votos() throws Exception {
        try (Consola c = new Consola(CORTA_ADMIN)) {
            entrar(c, "Alex", 0, 0);
            entrar(c, "Bob", 0, 1);
            // Bob has no rank: his NO OP and MIDDAY votes are refused and not counted
            String out = c.run("hold Bob 5", "rightclick Bob", "click Bob 14", "click Bob 21");
            contiene(out, "[Bob] YOU DON'T HAVE PERMISSION");
            assertFalse(out.contains("[Bob] YOU VOTE"), out);
            out = c.run("hold Alex 5", "rightclick Alex", "show Alex", "click Alex 12", "click Alex 23", "tick 40",
                    "show Alex");
            contiene(out, "menu: \"VOTE OPTIONS\"", "[Alex] YOU VOTE OP GAME", "[Alex] YOU VOTE NIGHT TIME",
                    "[Bob] The game has started: OP", "time=18000");
        }
    }

    @Test
    void kits() throws Exception {
        try (Consola c = new Consola(CORTA_ADMIN)) {
            entrar(c, "Alex", 0, 0);
            entrar(c, "Bob", 0, 1);
            String out = c.run("hold Alex 3", "rightclick Alex", "click Alex 0", "hold Bob 3", "rightclick Bob",
                    "click Bob 1", "tick 40");
            contiene(out, "[Alex] Have selected kit: Warrior", "[Bob] You haven't permission for this kit");
            contiene(c.run("show Alex"), "at 30.5 64 0.5", "inventory: 0=STONE_SWORDx1 ");
            contiene(c.run("show Bob"), "at -29.5 64 0.5", "inventory: empty");
        }
    }

    @Test
    void cuentaAtrasYComienzo() throws Exception {
        try (Consola c = new Consola(CORTA)) {
            entrar(c, "Alex", 0, 0);
            String out = entrar(c, "Bob", 0, 1) + c.run("tick 20", "block arena1 34 64 0");
            contiene(out, "[Alex] The game start in ...  2 S", "[Bob] The game start in ...  1 S", "[server] AIR");
            assertFalse(out.contains("has started"), out);
            out = c.run("tick 20", "block arena1 34 64 0", "block arena1 -34 64 0", "block lobby 5 64 0");
            contiene(out, "[Alex] The game has started: NOP", "[Bob] The game has started: NOP",
                    "[server] DRAGON_EGG\n[server] DRAGON_EGG", "\"2/4\" \"JUGANDO\"");
            contiene(c.run("show Alex"), "world=arena1 at 30.5 64 0.5", "time=6000",
                    "BLUE egg 1=4 | RED egg 1=3 | Players left: 2=2");
            contiene(c.run("show Bob"), "world=arena1 at -29.5 64 0.5");
        }
    }

    @Test
    void huevos() throws Exception {
        try (Consola c = new Consola(CORTA)) {
            partida(c);
            contiene(c.run("leftclick Alex 34 64 0", "block arena1 34 64 0"), "[Alex] You can't break your own egg",
                    "[server] DRAGON_EGG");
            String out = c.run("leftclick Alex -34 64 0", "block arena1 -34 64 0", "show Bob");
            contiene(out, "[Bob] The player Alex has broken egg  BLUE", "[server] AIR", "BLUE no egg 1", "RED egg 1");
        }
    }

    @Test
    void huevosV2() throws Exception {
        try (Consola c = new Consola(CORTA)) {
            entrar(c, "Alex", 1, 0);
            entrar(c, "Bob", 1, 1);
            entrar(c, "Carl", 1, 2);
            c.run("tick 40");
            // Before the central (GOLD) egg falls, another egg is refused
            contiene(c.run("leftclick Alex -34 64 0", "block arena2 -34 64 0"),
                    "[Alex] You can't break that egg. First you must break the central egg", "[server] DRAGON_EGG");
            // The central team breaks any egg at any time; then the central egg opens the others
            String out = c.run("leftclick Carl 34 64 0", "leftclick Alex 0 64 34", "leftclick Alex -34 64 0",
                    "block arena2 -34 64 0");
            contiene(out, "[Bob] The player Carl has broken NORMAL EGG  RED", "[Bob] The player Alex has broken CENTRAL EGG  GOLD",
                    "[Carl] The player Alex has broken NORMAL EGG  BLUE", "[server] AIR");
            // Alex broke two eggs: the refused click is not counted
            contiene(c.run("kill Bob Alex", "kill Carl Alex", "tick 120", "show Alex"), "Eggs: 2=8");
        }
    }

    @Test
    void muertes() throws Exception {
        try (Consola c = new Consola(CORTA_ADMIN)) {
            entrar(c, "Alex", 0, 0);
            entrar(c, "Bob", 0, 1);
            entrar(c, "Dan", 0, 1);
            c.run("tick 40");
            // Lava, with no killer, is a death too, the egg standing: back at the team spawn, nothing dropped
            String out = c.run("give Alex STONE", "tp Alex arena1 0 64 0", "damage Alex LAVA 100", "show Alex", "drops arena1");
            contiene(out, "Alex: world=arena1 at 30.5 64 0.5 mode=SURVIVAL health=20");
            assertFalse(out.contains("STONE"), out);
            // Killed by a player: back at the team spawn too, without potion effects
            out = c.run("effect Alex SPEED", "tp Alex arena1 0 64 0", "kill Alex Bob", "show Alex");
            contiene(out, "[Alex] Bob BLUE has killed AlexRED", "Alex: world=arena1 at 30.5 64 0.5 mode=SURVIVAL");
            assertFalse(out.contains("effects:"), out);
            // A lethal void fall is cancelled, credited to the last hitter; back with the kit of /kit
            out = c.run("cmd Alex kit", "click Alex 1", "tp Alex arena1 0 64 0", "hit Bob Alex",
                    "damage Alex VOID 100", "show Alex");
            contiene(out, "[Alex] Have selected kit: Archer", "[Dan] Alex has killed by Bob",
                    "[Alex] you return to the game in 5 s", "mode=SURVIVAL health=20");
            contiene(c.run("tick 100", "show Alex"), "[Alex] you return to the game in 1 s",
                    "[Alex] you have returned to the game", "at 30.5 64 0.5", "inventory: 0=BOWx1{ARROW_DAMAGE:1}");
            // The egg gone: a death puts the player out as a spectator; BLUE still has Dan
            out = c.run("leftclick Alex -34 64 0", "kill Bob Alex", "show Bob", "block lobby 5 64 0");
            contiene(out, "Bob: world=arena1 at -29.5 64 0.5 mode=SPECTATOR", "BLUE no egg 1", "Players left: 2=",
                    "\"2/4\"");
            assertFalse(out.contains("has won"), out);
            // Dan, the last of BLUE, falls after a hit of Alex: BLUE destroyed and RED wins
            contiene(c.run("hit Alex Dan", "damage Dan FALL 100"), "[Dan] Dan has killed by Alex",
                    "[Bob] The team RED has won the game");
            c.run("tick 100");
            contiene(c.run("show Alex"), "Kills: 2=", "Deaths: 3=");
            contiene(c.run("show Bob"), "Kills: 2=", "Deaths: 1=");
            contiene(c.run("show Dan"), "Kills: 0=", "Deaths: 1=");
        }
    }

    @Test
    void finDePartida() throws Exception {
        try (Consola c = new Consola(CORTA)) {
            partida(c);
            String out = c.run("leftclick Alex -34 64 0", "kill Bob Alex", "tick 20");
            contiene(out, "[Bob] The team RED has won the game", "[Alex] Return to lobby in ...  5 S",
                    "[Bob] Return to lobby in ...  4 S");
            out = c.run("tick 80", "show Alex");
            contiene(out, "Alex: world=lobby at 0.5 64 0.5 mode=SURVIVAL",
                    "Eggs: 1=8 | Wins: 1=7 | Kills: 1=6 | Deaths: 0=5 | Games: 1=4");
            contiene(c.run("show Bob"), "Bob: world=lobby at 0.5 64 0.5 mode=SURVIVAL",
                    "Eggs: 0=8 | Wins: 0=7 | Kills: 0=6 | Deaths: 1=5 | Games: 1=4");
            contiene(c.run("block lobby 5 64 0", "block arena1 -34 64 0"), "\"0/4\" \"ESPERANDO\"", "[server] DRAGON_EGG");
            // The arena takes a new match
            out = elegir(c, "Alex", 0) + elegir(c, "Alex", 1) + elegir(c, "Bob", 0) + elegir(c, "Bob", 0)
                    + c.run("tick 40", "show Bob");
            contiene(out, "[Alex] The game has started: NOP", "Bob: world=arena1 at 30.5 64 0.5", "RED egg 1=3");
        }
    }
}
