/*
 * Integration tests that start the server with Alex made an admin in ranks.yml, drive players
 * through console lines and check the printed text for private and global chat, spying, mutes,
 * reports, vanish, flight, rank tags and rank expiry on join. Each test owns its own Consola in
 * try-with-resources, so the server is stopped even when an assertion fails. Each run call clears
 * the captured output first, so every assertion sees only what its own lines printed.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Chat and staff commands, ranks and name tags, and the rank part of joining the server. */
class RangosIT {

    /** Alex (an admin) and the rankless Bob and Carl in the lobby. */
    private static Consola lobby() throws Exception {
        // The replacement adds Alex's entry right under the "Ranks:" key; Consola throws
        // IllegalArgumentException if the default ranks.yml lacks that text.
        Consola c = new Consola("ranks.yml", "Ranks:", Consola.ALEX_ADMIN);
        // The joins' output is dropped, since the next run call resets the buffer.
        c.run("join Alex lobby", "join Bob lobby", "join Carl lobby");
        return c;
    }

    /**
     * Fails when the captured output has "error:" anywhere, and shows the whole output as the
     * failure message.
     */
    private static void sinError(String out) {
        assertFalse(out.contains("error:"), out);
    }

    @Test
    void msgYRespuesta() throws Exception {
        try (Consola c = lobby()) {
            // Carl answers with /r and no name, so the reply has to reach Bob as his last sender.
            String out = c.run("cmd Bob msg Carl hola que tal", "cmd Carl r bien gracias");
            assertTrue(out.contains("[Carl] [Bob]->(you) hola que tal"), out);
            assertTrue(out.contains("[Bob] (you)->[Carl] hola que tal"), out);
            // /r has no target argument: the whole text goes back to the last sender
            assertTrue(out.contains("[Bob] [Carl]->(you) bien gracias"), out);
            // An unknown target is reported to the sender in the same way as one who has quit.
            assertTrue(c.run("cmd Bob msg Nadie hola").contains("[Bob] The player is offline"));
            // Bob's last partner has quit and Alex has never been written to, so both /r calls
            // must report offline.
            out = c.run("quit Carl", "cmd Bob r sigues", "cmd Alex r nadie me escribio");
            assertTrue(out.contains("[Bob] The player is offline") && out.contains("[Alex] The player is offline"), out);
            sinError(out);
        }
    }

    @Test
    void espia() throws Exception {
        try (Consola c = lobby()) {
            // Bob has no rank, so his spy prints nothing, and only Alex gets copies of both
            // directions.
            String out = c.run("cmd Alex spy", "cmd Bob spy", "cmd Bob msg Carl uno", "cmd Carl r dos");
            assertTrue(out.contains("[Alex] Listener chat mode ON"), out);
            assertFalse(out.contains("[Bob] Listener"), out);
            assertTrue(out.contains("[Alex] [SPY] Bob -> Carl: uno"), out);
            assertTrue(out.contains("[Alex] [SPY] Carl -> Bob:"), out);
            assertFalse(out.contains("[Bob] [SPY]"), out);
            // After nospy no one gets a [SPY] line, Bob included.
            out = c.run("cmd Alex nospy", "cmd Bob msg Carl tres");
            assertTrue(out.contains("[Alex] Listener chat mode OFF"), out);
            assertFalse(out.contains("[SPY]"), out);
        }
    }

    @Test
    void globalMuteYReporte() throws Exception {
        // Bob's and Carl's end dates are past, but a duration of '-1' keeps vip in force, unlike
        // the expired timed rank in rangosYEtiquetas.
        try (Consola c = new Consola("ranks.yml", "Ranks:", Consola.ALEX_ADMIN + "\n"
                + "  Bob: {rank: vip, end: 01/01/2020 00:00, duration: '-1'}\n"
                + "  Carl: {rank: vip, end: 01/01/2020 00:00, duration: '-1'}")) {
            c.run("join Alex lobby", "join Bob lobby", "join Carl lobby");
            // vip has g, but neither mute nor ac
            String out = c.run("cmd Bob g hola a todos");
            // The sender's name comes after a bracketed prefix, so the line is matched in two
            // parts.
            assertTrue(out.contains("[Carl] [") && out.contains("Bob]>>>>> hola a todos"), out);
            assertTrue(out.contains("[Alex] ["), out);
            // vip lacks mute, so Bob's mute is refused silently and Carl can still talk.
            out = c.run("cmd Bob mute Carl 5 s", "cmd Carl g sin mute");
            assertFalse(out.contains("muted"), out);
            assertTrue(out.contains("[Bob] [") && out.contains(">>>>> sin mute"), out);

            // A 2 s mute, with 20 ticks a second, is 40 ticks: after tick 30 Bob is still muted,
            // after 10 more he talks again.
            out = c.run("cmd Alex mute Bob 2 s", "cmd Bob g callado");
            assertTrue(out.contains("[Carl] Bob has been muted 2s by Alex"), out);
            assertFalse(out.contains("callado"), out);
            assertFalse(c.run("tick 30", "cmd Bob g aun").contains("aun"));
            assertTrue(c.run("tick 10", "cmd Bob g libre").contains(">>>>> libre"));
            // muted again before the first time is up: only the new time counts down
            c.run("cmd Alex mute Bob 2 s", "tick 10", "cmd Alex mute Bob 4 s", "tick 60");
            assertFalse(c.run("cmd Bob g todavia").contains("todavia"));
            assertTrue(c.run("tick 30", "cmd Bob g fin").contains(">>>>> fin"));

            // a report reaches the holders of ac (Alex), whoever sends it, and no one else
            out = c.run("cmd Bob ac hace trampas");
            // Only Alex holds ac, so only Alex gets Bob's report.
            assertTrue(out.contains("[Alex] [") && out.contains("Bob]ac report -> hace trampas"), out);
            assertFalse(out.contains("[Carl]"), out);
            // Alex's own report reaches neither of the rankless players.
            out = c.run("cmd Alex ac aviso");
            assertFalse(out.contains("[Carl]") || out.contains("[Bob]"), out);
            sinError(out);
        }
    }

    @Test
    void vanishVueloYStats() throws Exception {
        try (Consola c = lobby()) {
            // Bob's vanish is refused with no message at all.
            String out = c.run("cmd Alex vanish", "cmd Bob vanish");
            assertTrue(out.contains("[Alex] MODE VANISH ON"), out);
            assertFalse(out.contains("[Bob] MODE"), out);
            // The line separator after the name proves Alex is the only one hidden.
            for (String otro : new String[] {"Bob", "Carl"}) {
                out = c.run("show " + otro);
                assertTrue(out.contains("hidden: Alex" + System.lineSeparator()), out);
            }
            out = c.run("cmd Alex novanish", "show Carl");
            assertTrue(out.contains("[Alex] MODE VANISH OFF"), out);
            assertFalse(out.contains("hidden:"), out);

            // fly: refused to a rank without it
            out = c.run("cmd Bob eggfly", "cmd Alex eggfly");
            assertFalse(out.contains("[Bob] You can fly"), out);
            assertTrue(out.contains("[Alex] You can fly"), out);
            // allowFlight=false shows Bob's refused eggfly did not turn flight on.
            assertTrue(c.run("cmd Bob novanish", "show Bob").contains("allowFlight=false"));

            // lobby only
            out = c.run("hold Alex 0", "rightclick Alex", "click Alex 0", "cmd Alex vanish", "cmd Alex eggfly", "show Carl");
            // Picking map slot 0 sends Alex to arena1, where vanish and eggfly do nothing and
            // print nothing.
            assertTrue(out.contains("You are on the map: arena1"), out);
            assertFalse(out.contains("MODE VANISH ON") || out.contains("You can fly") || out.contains("hidden:"), out);

            // /stats answers a rankless player; the expected text is matched exactly as the plugin
            // prints it.
            assertTrue(c.run("cmd Bob stats").contains("[Bob] Probadno no opedd"));
        }
    }

    @Test
    void rangosYEtiquetas() throws Exception {
        // Dan's timed admin has already run out, Eva's mod is permanent and Fay's timed vip ends
        // far in the future.
        try (Consola c = new Consola("ranks.yml", "Ranks:", Consola.ALEX_ADMIN + "\n"
                + "  Dan: {rank: admin, end: 01/01/2020 00:00, duration: '30'}\n"
                + "  Eva: {rank: mod, end: 01/01/2020 00:00, duration: '-1'}\n"
                + "  Fay: {rank: vip, end: 01/01/2099 00:00, duration: '30'}")) {
            // permanent ranks, and a timed one still in force
            String out = c.run("join Alex lobby", "join Eva lobby", "join Fay lobby", "show Alex");
            assertTrue(out.contains("[Alex] Wellcome [ADMIN]  Alex"), out);
            assertTrue(out.contains("[Eva] Wellcome [MOD]  Eva"), out);
            assertTrue(out.contains("[Fay] Wellcome [VIP]  Fay"), out);
            assertTrue(out.contains("Rank:=12 | [ADMIN] =12 | Player Name: Alex=10"), out);
            // The tags line lists every online ranked player with their tag, in join order here.
            assertTrue(out.contains("tags: Alex=[ADMIN] , Eva=[MOD] , Fay=[VIP] "), out);

            // an expired rank: no welcome, removed from ranks.yml, none of its tag or permissions
            out = c.run("join Dan lobby", "show Dan", "cmd Dan spy");
            assertTrue(out.contains("[Dan] Your rank has expired"), out);
            assertFalse(out.contains("Wellcome") || out.contains("Dan=[ADMIN]") || out.contains("Listener"), out);
            // Expiry rewrites ranks.yml in the plugin folder, removing only the expired entry.
            assertFalse(Files.readString(c.carpeta.resolve("ranks.yml")).contains("Dan"));
            assertTrue(Files.readString(c.carpeta.resolve("ranks.yml")).contains("Eva"));

            // spy is for admin only
            out = c.run("cmd Eva spy", "cmd Alex spy");
            assertFalse(out.contains("[Eva] Listener"), out);
            assertTrue(out.contains("[Alex] Listener chat mode ON"), out);
            sinError(out);
        }
    }
}
