package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Start, the lobby, entering and leaving the arenas, quitting. */
class ArenaIT {

    private static final String SELECTOR = "inventory: 0=DRAGON_EGGx1\"Select map\"   ";
    private static final String ITEMS = "inventory: 0=NETHER_STARx1\"Select team\", 3=ENDER_CHESTx1\"Kits\", "
            + "5=WATCHx1\"Game Options\", 8=SLIME_BALLx1\"Exit\"";

    /** The players join the lobby and enter arena1 with the map selector. */
    private static String entran(Consola c, String... nombres) {
        String out = "";
        for (String n : nombres) out += c.run("join " + n + " lobby", "rightclick " + n, "click " + n + " 0");
        return out;
    }

    /** The player picks a team (0 RED, 1 BLUE) with the nether star. */
    private static String equipo(Consola c, String nombre, int slot) {
        return c.run("hold " + nombre + " 0", "rightclick " + nombre, "click " + nombre + " " + slot);
    }

    private static String cartel(Consola c) {
        return c.run("block lobby 5 64 0");
    }

    private static void sinErrores(String out) {
        assertFalse(out.contains("error:"), out);
    }

    // Start: default files written (an existing one kept and read), access signs written
    @Test
    void arranque() throws Exception {
        try (Consola c = new Consola("arenas.yml", "max: 6", "max: 5")) {
            for (String f : new String[] {"config.yml", "ranks.yml"}) {
                assertEquals(Files.readString(Path.of("src/main/resources", f)), Files.readString(c.carpeta.resolve(f)), f);
            }
            assertTrue(Files.readString(c.carpeta.resolve("arenas.yml")).contains("max: 5"));
            String out = c.run("block lobby 5 64 0", "block lobby 5 64 2");
            assertTrue(out.contains("WALL_SIGN \"arena1\" \"RIGHT CLICK\" \"0/4\" \"ESPERANDO\""), out);
            assertTrue(out.contains("WALL_SIGN \"arena2\" \"RIGHT CLICK\" \"0/5\" \"ESPERANDO\""), out);
        }
    }

    // Joining the server (without ranks): lobby reset, selector in slot 0, sidebar with stats,
    // silent join; a join into an arena world ends in the lobby, a join elsewhere is left alone
    @Test
    void entradaAlServer() throws Exception {
        try (Consola c = new Consola()) {
            String out = c.run("join Bob lobby", "join Carl arena1");
            sinErrores(out);
            assertFalse(out.contains("joined the game"), out);
            for (String n : new String[] {"Bob", "Carl"}) {
                out = c.run("show " + n);
                assertTrue(out.contains(n + ": world=lobby at 0.5 64 0.5 mode=SURVIVAL health=20 food=20"), out);
                assertTrue(out.contains(SELECTOR), out);
                assertTrue(out.contains("| Player Name: " + n + "=10 |"), out);
            }
            assertTrue(out.contains("Eggs: 0=8 | Wins: 0=7 | Kills: 0=6 | Deaths: 0=5 | Games: 0=4 | =3 | ---"), out);
            out = c.run("join Dan world", "show Dan");
            assertTrue(out.contains("[Bob] Dan joined the game"), out);
            assertTrue(out.contains("Dan: world=world at 0 64 0") && out.contains("inventory: empty"), out);
        }
    }

    // Map selector: it lists the arenas; a click sends to that arena's waiting spawn with the items
    @Test
    void selectorDeMapa() throws Exception {
        try (Consola c = new Consola()) {
            String out = c.run("join Bob lobby", "rightclick Bob", "show Bob");
            assertTrue(out.contains("menu: \"SELECT MAP\" 0=EYE_OF_ENDERx1\"arena1\"[Players= 4], "
                    + "1=EYE_OF_ENDERx1\"arena2\"[Players= 6]"), out);
            // a click in the own inventory below the menu (raw slot 37 is its hotbar slot 1) picks no arena
            out = c.run("give Bob STONE", "click Bob 37", "show Bob");
            sinErrores(out);
            assertTrue(out.contains("Bob: world=lobby") && !out.contains("Arena seleccionada"), out);
            out = c.run("click Bob 1", "show Bob", "block lobby 5 64 2", "block lobby 5 64 0");
            sinErrores(out);
            assertTrue(out.contains("Bob: world=arena2 at 0.5 80 0.5"), out);
            assertTrue(out.contains(ITEMS), out);
            assertTrue(out.contains("\"arena2\" \"RIGHT CLICK\" \"1/6\""), out);
            assertTrue(out.contains("\"arena1\" \"RIGHT CLICK\" \"0/4\""), out);
        }
    }

    // Access sign: right-clicked with an empty hand, it sends to its arena
    @Test
    void cartelDeAcceso() throws Exception {
        try (Consola c = new Consola()) {
            String out = c.run("join Bob lobby", "hold Bob 1", "rightclick Bob 5 64 0", "show Bob", "block lobby 5 64 0");
            sinErrores(out);
            assertTrue(out.contains("Bob: world=arena1 at 0.5 80 0.5"), out);
            assertTrue(out.contains(ITEMS), out);
            assertTrue(out.contains("\"arena1\" \"RIGHT CLICK\" \"1/4\" \"ESPERANDO\""), out);
        }
    }

    // Entering an arena: registered, told the map, sign and shared waiting sidebar count; a
    // vanished player (Alex, an admin) enters hidden and flying and is not counted
    @Test
    void entrarEnArena() throws Exception {
        try (Consola c = new Consola("ranks.yml", "Ranks:", Consola.ALEX_ADMIN)) {
            String out = entran(c, "Bob");
            assertTrue(out.contains("[Bob] You are on the map: arena1"), out);
            assertTrue(out.contains("[Bob] It's necesary 2 teams with players to start"), out);
            entran(c, "Carl");
            out = c.run("show Bob") + cartel(c);
            assertTrue(out.contains("sidebar: \"EGGWARS X PRO\" | Map: arena1=3 | Players: 2/4=2 | localhost=1"), out);
            assertTrue(out.contains("\"2/4\""), out);

            out = c.run("join Alex lobby", "cmd Alex vanish", "rightclick Alex", "click Alex 0", "show Alex", "show Bob");
            sinErrores(out);
            assertTrue(out.contains("[Alex] MODE VANISH ON"), out);
            assertFalse(out.contains("[Alex] You are on the map"), out);
            assertTrue(out.contains("Alex: world=arena1 at 0.5 80 0.5 mode=SURVIVAL health=20 food=20 level=0 flying=true"), out);
            assertTrue(out.contains("hidden: Alex"), out);
            assertTrue(out.contains("Players: 2/4=2"), out);
            assertTrue(cartel(c).contains("\"2/4\""));
        }
    }

    // Back to the lobby by slime ball and /exit (selector, lobby sidebar, sign and waiting sidebar
    // updated); arriving in the lobby from a world that is no arena
    @Test
    void vueltaAlLobby() throws Exception {
        try (Consola c = new Consola()) {
            entran(c, "Bob", "Carl");
            String out = c.run("hold Bob 8", "rightclick Bob", "show Bob", "show Carl") + cartel(c);
            assertTrue(out.contains("Bob: world=lobby at 0.5 64 0.5"), out);
            assertTrue(out.contains(SELECTOR), out);
            assertTrue(out.contains("| Player Name: Bob=10 | ___"), out);
            assertTrue(out.contains("Players: 1/4=2"), out);
            assertTrue(out.contains("\"1/4\""), out);

            out = c.run("cmd Carl exit", "show Carl") + cartel(c);
            sinErrores(out);
            assertTrue(out.contains("Carl: world=lobby at 0.5 64 0.5"), out);
            assertTrue(out.contains(SELECTOR), out);
            assertTrue(out.contains("| Player Name: Carl=10 | ___"), out);
            assertTrue(out.contains("\"0/4\""), out);

            out = c.run("join Dan world", "give Dan stone", "tp Dan lobby", "show Dan");
            sinErrores(out);
            assertTrue(out.contains("Dan: world=lobby at 0.5 64 0.5 mode=SURVIVAL"), out);
            assertTrue(out.contains(SELECTOR + "held=0"), out);
            assertTrue(out.contains("| Player Name: Dan=10 | ___"), out);
        }
    }

    // Quitting the server during the countdown: a player with no team, then one with a team (the
    // arena waits again and no match starts); quitting the lobby is silent
    @Test
    void salirDelServer() throws Exception {
        try (Consola c = new Consola()) {
            entran(c, "Alex", "Bob", "Carl");
            equipo(c, "Alex", 0);
            equipo(c, "Bob", 1);
            c.run("join Dan lobby");
            String out = c.run("quit Carl") + cartel(c);
            assertTrue(out.contains("[Alex] Carl has left the game"), out);
            assertTrue(out.contains("\"2/4\" \"COMENZANDO\""), out);
            assertFalse(out.contains("not enough"), out);

            out = c.run("quit Bob", "rightclick Alex", "show Alex") + cartel(c);
            sinErrores(out);
            assertTrue(out.contains("[Alex] Bob has left the game"), out);
            assertTrue(out.contains("[Alex] There are not enough players to start the game"), out);
            assertTrue(out.contains("Players: 1/4=2"), out);
            assertFalse(out.contains("| Bob"), out);
            assertTrue(out.contains("\"1/4\" \"ESPERANDO\""), out);

            out = c.run("quit Dan", "tick 300");
            assertFalse(out.contains("Dan left the game"), out);
            assertFalse(out.contains("The game has started"), out);
        }
    }

    // Rule: a full arena refuses, by the selector and by the sign
    @Test
    void arenaLlenaNoAdmite() throws Exception {
        try (Consola c = new Consola()) {
            entran(c, "A", "B", "C", "D");
            String out = c.run("join Eve lobby", "rightclick Eve", "click Eve 0", "rightclick Eve 5 64 0", "show Eve") + cartel(c);
            assertTrue(out.contains("Eve: world=lobby"), out);
            assertFalse(out.contains("[Eve] You are on the map"), out);
            assertTrue(out.contains("\"4/4\""), out);
        }
    }

    // Rule: a running arena refuses; a quit in a running match can end it, and the quitter's game
    // shows on the lobby sidebar when he comes back
    @Test
    void arenaEnJuegoNoAdmite() throws Exception {
        try (Consola c = new Consola("config.yml", "timeSpectate: 10", "timeSpectate: 2")) {
            entran(c, "Alex", "Bob");
            equipo(c, "Alex", 0);
            equipo(c, "Bob", 1);
            String out = c.run("tick 60", "join Carl lobby", "rightclick Carl", "click Carl 0", "rightclick Carl 5 64 0",
                    "show Carl") + cartel(c);
            assertTrue(out.contains("[Alex] The game has started"), out);
            assertTrue(out.contains("Carl: world=lobby"), out);
            assertTrue(out.contains("\"2/4\" \"JUGANDO\""), out);

            out = c.run("quit Bob");
            assertTrue(out.contains("[Alex] Bob has left the game"), out);
            assertTrue(out.contains("[Alex] The team RED has won the game"), out);
            out = c.run("tick 120", "join Bob lobby", "show Bob");
            sinErrores(out);
            assertTrue(out.contains("Wins: 0=7 | Kills: 0=6 | Deaths: 0=5 | Games: 1=4"), out);
        }
    }

    // Rule: leaving for the lobby during the countdown: with two teams still in, it goes on; with
    // one, the arena waits again and no match starts
    @Test
    void dejarLaCuentaAtras() throws Exception {
        try (Consola c = new Consola("config.yml", "timeSpectate: 10", "timeSpectate: 3")) {
            entran(c, "Alex", "Bob", "Carl");
            equipo(c, "Alex", 0);
            equipo(c, "Bob", 1);
            String out = c.run("hold Carl 8", "rightclick Carl", "tick 20") + cartel(c);
            assertFalse(out.contains("not enough"), out);
            assertTrue(out.contains("[Alex] The game start in ...  2 S"), out);
            assertTrue(out.contains("\"2/4\" \"COMENZANDO\""), out);

            out = c.run("cmd Bob exit") + cartel(c);
            assertTrue(out.contains("[Alex] There are not enough players to start the game"), out);
            assertTrue(out.contains("\"1/4\" \"ESPERANDO\""), out);
            out = c.run("tick 100");
            assertFalse(out.contains("The game"), out);
            sinErrores(out);
        }
    }
}
