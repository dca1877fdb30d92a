/*
 * Builds a read-only Swing table model of the sectors that belong to one event. It shows each
 * sector's price, available tickets and maximum tickets, all read as strings. The model passed in
 * is replaced, and null is returned on an SQL error.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class QueryFillTheTableSectorImpl implements QueryFillTheTableSector {

    private ResultSet rs;
    private Statement st;

    @Override
    public DefaultTableModel fillTheTableSector(DefaultTableModel model, Integer idEvent) {

        try {
            String[] tc = {"ID", "NAME_SECTORS", "PRICE", "TICKET_AVAIABLE", "TICKET_MAX"};
            // The event id is placed directly into the SQL text; a null idEvent becomes the
            // literal null and matches no rows.
            String sql = "SELECT * FROM settore WHERE IdEvento = " + idEvent;

            model = new DefaultTableModel(null, tc) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };

            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            // Reused for each row, since addRow copies the values into a new row.
            String[] attributi = new String[5];

            while (rs.next()) {
                attributi[0] = rs.getString("ID");
                attributi[1] = rs.getString("NOME");
                attributi[2] = rs.getString("PREZZOTICKET");
                attributi[3] = rs.getString("TICKETDISPONIBILI");
                attributi[4] = rs.getString("NMAXTICKET");

                model.addRow(attributi);
            }

            st.close();
            connection.close();

            return model;
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when search sector for event with id: " + idEvent + " - " + e.getMessage());
        }

        return null;
    }
}
