/*
 * Reads per-player statistics and rank records from an SQL database over a connection the caller
 * passes in, and adds a finished match to the stored totals. Each public getter passes a fixed
 * column name to one of two private helpers, which select that single column by key. Adding a stat
 * or rank field therefore means one more wrapper with a fixed column name. No method opens or
 * closes the connection; the caller owns it.
 */
package zaldelix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

/**
 * Estadisticas (tabla stats, por UUID) y rangos (tabla rangos, por nombre) en la base de datos. El
 * esquema esta en schema.sql. Un error de SQL se escribe en la consola y da 0, false o null.
 */
public class PlayerDataSQL {

    public int getGames(Connection con, UUID uuid) {
        return getStat(con, uuid, "games");
    }

    public int getDeaths(Connection con, UUID uuid) {
        return getStat(con, uuid, "deaths");
    }

    public int getKills(Connection con, UUID uuid) {
        return getStat(con, uuid, "kills");
    }

    public int getWins(Connection con, UUID uuid) {
        return getStat(con, uuid, "wins");
    }

    public int getEggsBroken(Connection con, UUID uuid) {
        return getStat(con, uuid, "eggs_broken");
    }

    // columna es siempre una de las de arriba, nunca un texto del jugador
    private int getStat(Connection con, UUID uuid, String columna) {
        // Only the first matching row is read. With no row for the UUID the stat reads as 0, the
        // same value an SQL error gives, so a new player and a failed query look alike to the
        // caller.
        try (PreparedStatement st = con.prepareStatement("SELECT " + columna + " FROM stats WHERE uuid = ?")) {
            st.setString(1, uuid.toString());
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Suma lo de una partida a lo guardado del jugador
    public void sumarStats(Connection con, Jugador jog) {
        // Upsert in MySQL syntax: a first match inserts a row with games set to 1, and once the
        // key exists each counter grows instead. For example, stored wins of 3 plus a match with 1
        // win gives 4. The update branch only runs when the new row collides on a unique or
        // primary key.
        String sql = "INSERT INTO stats (uuid, name, games, wins, kills, deaths, eggs_broken) VALUES (?, ?, 1, ?, ?, ?, ?)"
                + " ON DUPLICATE KEY UPDATE name = VALUES(name), games = games + 1, wins = wins + VALUES(wins),"
                + " kills = kills + VALUES(kills), deaths = deaths + VALUES(deaths), eggs_broken = eggs_broken + VALUES(eggs_broken)";
        try (PreparedStatement st = con.prepareStatement(sql)) {
            st.setString(1, jog.getPlayerJugador().getUniqueId().toString());
            st.setString(2, jog.getNombreJugador());
            st.setInt(3, jog.getPartidasWinner());
            st.setInt(4, jog.getKills());
            st.setInt(5, jog.getMuertes());
            st.setInt(6, jog.getEggsRotos());
            st.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a row exists and its rango column is not SQL NULL; an SQL error also reads as
     * no rank.
     */
    public boolean jugadorTieneRango(Connection con, String name) {
        return getRango(con, name, "rango") != null;
    }

    public String getRangoSQL(Connection con, String name) {
        return getRango(con, name, "rango");
    }

    public String getDurationRangoSQL(Connection con, String name) {
        return getRango(con, name, "duracion");
    }

    public String getExpiracionRangoSQL(Connection con, String name) {
        return getRango(con, name, "fin");
    }

    private String getRango(Connection con, String name, String columna) {
        try (PreparedStatement st = con.prepareStatement("SELECT " + columna + " FROM rangos WHERE name = ?")) {
            st.setString(1, name);
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removes every row with that name; a name with no row changes nothing.
     */
    public void deleteRegistroRango(Connection con, String name) {
        try (PreparedStatement st = con.prepareStatement("DELETE FROM rangos WHERE name = ?")) {
            st.setString(1, name);
            st.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
