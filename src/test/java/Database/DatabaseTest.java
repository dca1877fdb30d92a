/*
 * Gives each query test emptied tables and a fresh static mock of JOptionPane, so dialogs shown by
 * the queries neither block nor need a screen and can be verified. Helpers seed rows with chosen
 * ids and read single values back, each on its own connection that is closed afterwards.
 */
package Database;

import static org.mockito.Mockito.mockStatic;

import Commons.Commons_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.MockedStatic;

/**
 * Each test starts from empty tables in the MariaDB that schema.sql sets up, with dialogs mocked.
 */
abstract class DatabaseTest {

    /**
     * Closed after every test, because Mockito refuses a second static mock of the same class on
     * one thread.
     */
    MockedStatic<JOptionPane> dialogs;

    @BeforeEach
    void emptyTables() throws SQLException {
        dialogs = mockStatic(JOptionPane.class);
        // settore rows name their event in IdEvento, so they are removed before evento.
        run("DELETE FROM settore");
        run("DELETE FROM evento");
        run("DELETE FROM utente");
    }

    @AfterEach
    void closeDialogs() {
        dialogs.close();
    }

    static void insertEvent(int id, String name, String where, String when, String type, int tckMax, int nSectors)
            throws SQLException {
        // ticketDisponibili and ticketMax both get tckMax, so a seeded event starts with every
        // ticket free; show is in backquotes because SHOW is an SQL keyword.
        run("INSERT INTO evento (id,nomeEvento,descrizione,luogo,genere,ticketDisponibili,ticketMax,data,nSectors,"
                + "image,incasso,`show`) VALUES (?,?,'Live',?,?,?,?,?,?,'event.png',0,'true')",
                id, name, where, type, tckMax, tckMax, when, nSectors);
    }

    static void insertSector(int id, String name, double price, int tckMax, int idEvent) throws SQLException {
        run("INSERT INTO settore (id,nome,prezzoTicket,ticketDisponibili,NmaxTicket,IdEvento) VALUES (?,?,?,?,?,?)",
                id, name, price, tckMax, tckMax, idEvent);
    }

    static void run(String sql, Object... values) throws SQLException {
        try (Connection connection = Commons_2.connectionDB.getConnection()) {
            prepare(connection, sql, values).executeUpdate();
        }
    }

    /** First column of the first row, as text. */
    static String value(String sql, Object... values) throws SQLException {
        try (Connection connection = Commons_2.connectionDB.getConnection()) {
            ResultSet rs = prepare(connection, sql, values).executeQuery();
            // Null when the query returns no row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        return ps;
    }
}
