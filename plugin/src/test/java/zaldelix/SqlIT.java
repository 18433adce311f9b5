/*
 * Integration tests that run the plugin with SQL on and read the stats and rangos tables back
 * through JDBC to check what it wrote or removed. conSql turns the enable flag on and adds any
 * other config.yml edits, and each test starts and ends with no rows for its five player names.
 * One test points the port at nothing, so stats are kept in stats.yml instead.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * SQL on: stats and ranks in the database, against the MariaDB of this machine (database, user and
 * password zaldelix).
 */
class SqlIT {

    /**
     * This list is spliced into the DELETEs, so only these five players' rows are ever removed.
     */
    private static final String NOMBRES = "('SqlRojo', 'SqlAzul', 'SqlVip', 'SqlCaduco', 'SqlTemporal')";

    /** The server with SQL on and other changes of config.yml (text, replacement pairs). */
    private static Consola conSql(String... cambios) throws Exception {
        // The enable edit always comes first, and Consola throws if "enable: false" is not in
        // config.yml; each text and replacement pair becomes a file, text, replacement triple.
        List<String> todos = new ArrayList<>(List.of("config.yml", "enable: false", "enable: true"));
        for (int i = 0; i < cambios.length; i += 2) {
            todos.addAll(List.of("config.yml", cambios[i], cambios[i + 1]));
        }
        return new Consola(todos.toArray(String[]::new));
    }

    private static Connection conexion() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/zaldelix", "zaldelix", "zaldelix");
    }

    private static void ejecutar(String sql, String... valores) throws SQLException {
        try (Connection con = conexion(); PreparedStatement st = con.prepareStatement(sql)) {
            // JDBC parameters are 1-based, so value 0 fills the first "?".
            for (int i = 0; i < valores.length; i++) st.setString(i + 1, valores[i]);
            st.executeUpdate();
        }
    }

    /** The row of a table for a name, "games wins kills deaths eggs" for stats, or null. */
    private static String fila(String tabla, String nombre) throws SQLException {
        // For stats, CONCAT_WS joins the five columns with spaces, so "1 1 1 0 1" reads games 1,
        // wins 1, kills 1, deaths 0, eggs_broken 1.
        String columnas = tabla.equals("stats") ? "CONCAT_WS(' ', games, wins, kills, deaths, eggs_broken)" : "rango";
        try (Connection con = conexion();
                PreparedStatement st = con.prepareStatement("SELECT " + columnas + " FROM " + tabla + " WHERE name = ?")) {
            st.setString(1, nombre);
            ResultSet rs = st.executeQuery();
            // Only the first matching row is read, and null means no row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** A start makes the tables on a new machine; no rows of these players before or after. */
    @BeforeEach
    void tablas() throws Exception {
        conSql().close();
        // limpiar also runs after every test, so rows left by a failed run are cleared before the
        // next one.
        limpiar();
    }

    @AfterEach
    void limpiar() throws Exception {
        ejecutar("DELETE FROM stats WHERE name IN " + NOMBRES);
        ejecutar("DELETE FROM rangos WHERE name IN " + NOMBRES);
    }

    /** SqlRojo (RED) breaks BLUE's egg and kills SqlAzul, and both are back in the lobby. */
    private static String partida(Consola c) {
        // Each player picks map slot 0 and then a team; 60 ticks cover the 2 s countdown (40
        // ticks). With BLUE's egg gone, the hit credits SqlRojo with the void death, BLUE is out
        // and RED wins; 120 ticks cover the 5 s return to the lobby.
        return c.run("join SqlRojo lobby", "join SqlAzul lobby",
                "rightclick SqlRojo", "click SqlRojo 0", "rightclick SqlAzul", "click SqlAzul 0",
                "rightclick SqlRojo", "click SqlRojo 0", "rightclick SqlAzul", "click SqlAzul 1", "tick 60",
                "leftclick SqlRojo -34 64 0", "hit SqlRojo SqlAzul", "damage SqlAzul VOID 100", "tick 120");
    }

    @Test
    void statsEnLaBase() throws Exception {
        try (Consola c = conSql("timeSpectate: 10", "timeSpectate: 2")) {
            String out = partida(c);
            assertTrue(out.contains("The team RED has won the game"), out);
            assertFalse(out.contains("error:"), out);
        }
        // Read after the server has closed, so the rows come from the match itself.
        assertEquals("1 1 1 0 1", fila("stats", "SqlRojo"));
        assertEquals("1 0 0 1 0", fila("stats", "SqlAzul"));
        // A fresh server on the same database has to load the stats back when the player joins.
        try (Consola c = conSql()) {
            String out = c.run("join SqlRojo lobby", "show SqlRojo");
            assertTrue(out.contains("Eggs: 1=8 | Wins: 1=7 | Kills: 1=6 | Deaths: 0=5 | Games: 1=4"), out);
        }
    }

    @Test
    void rangosDeLaTabla() throws Exception {
        // Rows go straight into the table: a permanent vip with a past end, an expired timed admin
        // and a timed mod still in force.
        ejecutar("INSERT INTO rangos (name, rango, duracion, fin) VALUES (?, ?, ?, ?)", "SqlVip", "vip", "-1", "01/01/2020 00:00");
        ejecutar("INSERT INTO rangos (name, rango, duracion, fin) VALUES (?, ?, ?, ?)", "SqlCaduco", "admin", "30", "01/01/2020 00:00");
        ejecutar("INSERT INTO rangos (name, rango, duracion, fin) VALUES (?, ?, ?, ?)", "SqlTemporal", "mod", "30", "01/01/2099 00:00");
        try (Consola c = conSql()) {
            // a timed rank still in force is shown as a permanent one is
            assertTrue(c.run("join SqlTemporal lobby").contains("[SqlTemporal] Wellcome [MOD]  SqlTemporal"));

            String out = c.run("join SqlVip lobby", "show SqlVip", "cmd SqlVip eggfly");
            assertTrue(out.contains("[SqlVip] Wellcome [VIP]  SqlVip"), out);
            assertTrue(out.contains("Rank:=12 | [VIP] =12") && out.contains("tags: SqlVip=[VIP] "), out);
            assertTrue(out.contains("[SqlVip] You can fly"), out);

            out = c.run("join SqlCaduco lobby", "show SqlCaduco", "cmd SqlCaduco vanish");
            assertTrue(out.contains("[SqlCaduco] Your rank has expired"), out);
            assertFalse(out.contains("Wellcome") || out.contains("[ADMIN]") || out.contains("VANISH"), out);
            // Expiry deletes SqlCaduco's row and leaves the others.
            assertNull(fila("rangos", "SqlCaduco"));
            assertEquals("vip", fila("rangos", "SqlVip"));
        }
    }

    @Test
    void sinConexionStatsLocales() throws Exception {
        // Port 1 makes the connection fail; the match still runs, and its stats survive quit and
        // rejoin through stats.yml.
        try (Consola c = conSql("port: 3306", "port: 1", "timeSpectate: 10", "timeSpectate: 2")) {
            String out = partida(c) + c.run("quit SqlRojo", "join SqlRojo lobby", "show SqlRojo");
            assertFalse(out.contains("error:"), out);
            assertTrue(out.contains("Eggs: 1=8 | Wins: 1=7 | Kills: 1=6 | Deaths: 0=5 | Games: 1=4"), out);
            assertTrue(Files.readString(c.carpeta.resolve("stats.yml")).contains("nombre: SqlRojo"));
        }
    }
}
