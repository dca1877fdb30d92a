/*
 * Builds a read-only Swing table model listing every event. The rows are sorted by the evento
 * table's first column, in descending order. The model passed in is ignored and replaced by a new
 * one, and null is returned if the query fails.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class QueryFillTheTableEventImpl implements QueryFillTheTableEvent {

    private ResultSet rs;
    private Statement st;

    @Override
    public DefaultTableModel fillTheTableEvent(DefaultTableModel model) {

        try {
            String[] tc = {"ID", "NAME_EVENT", "WHERE", "WHEN", "TYPE"};
            String sql = "SELECT * FROM evento ORDER BY 1 DESC";

            // Overriding isCellEditable makes every cell read-only in any JTable that shows this
            // model.
            model = new DefaultTableModel(null, tc) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };

            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            // One array is reused for every row; this works because addRow(Object[]) builds a new
            // row Vector from the array's values.
            String[] attributi = new String[5];

            while (rs.next()) {
                attributi[0] = rs.getString("ID");
                attributi[1] = rs.getString("NOMEEVENTO");
                attributi[2] = rs.getString("LUOGO");
                attributi[3] = rs.getString("DATA");
                attributi[4] = rs.getString("GENERE");

                model.addRow(attributi);
            }

            st.close();
            connection.close();

            return model;
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when search all events - " + e.getMessage());
        }

        return null;
    }
}
