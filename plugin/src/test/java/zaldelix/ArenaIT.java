package zaldelix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArenaIT {

    @Test
    void joinShowsLobby() throws Exception {
        try (Consola c = new Consola()) {
            String out = c.run("join Alex lobby", "show Alex");
            assertTrue(out.contains("DRAGON_EGG"), out);
        }
    }
}
