/*
 * Inserts a new row into the settore table from a Sector. It uses the same two steps as the event
 * insert: a separate MAX(ID) query that closes its connection, then a reopened connection for the
 * insert. The insert runs only when that lookup did not fail. Errors show a Swing dialog and leave
 * the result false.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Sector;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QueryAddSectorImpl implements QueryAddSector {

    private ResultSet rs;
    private Statement st;

    @Override
    public Boolean addSector(Sector sector) {
        Boolean addSector = false;
        int idMax = 0;

        // A result of -1 means the id lookup failed, and the insert is skipped.
        idMax = searchIdMax(idMax, "settore");

        if (idMax >= 0) {
            try {
                idMax++;
                String sql = "INSERT INTO settore (id,nome,prezzoTicket,ticketDisponibili,NmaxTicket,IdEvento)VALUES(?,?,?,?,?,?)";
                connectionDB.getConnection();
                PreparedStatement ps = connection.prepareCall(sql);
                ps.setInt(1, idMax);
                ps.setString(2, sector.getNameSector());
                ps.setDouble(3, sector.getPrice());
                // Both the available and the maximum ticket columns take getTckMax, so a new
                // sector starts with all of its tickets available.
                ps.setInt(4, sector.getTckMax());
                ps.setInt(5, sector.getTckMax());
                ps.setInt(6, sector.getIdEvent());

                int n = ps.executeUpdate();
                if (n > 0) {
                    addSector = true;
                }
                ps.close();
                connection.close();
            } catch (SQLException e) {
                connectionDB.closeConnection();
                JOptionPane.showMessageDialog(null, "Error, when add sector - " + e.getMessage());
            }
        }

        return addSector;
    }

    /* ---------------------------------------------------------------------- */
    private int searchIdMax(int idMax, String tableName) {
        // Returns the largest id, with SQL NULL on an empty table read as 0, or -1 on error.
        String sql = "SELECT MAX(ID) FROM " + tableName;

        try {
            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            rs.next();

            idMax = rs.getInt(1);

            st.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when search id max - " + e.getMessage());
            // -1 stops the caller's insert.
            idMax = -1;
        }

        return idMax;
    }
}
