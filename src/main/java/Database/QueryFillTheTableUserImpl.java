/*
 * Builds a read-only Swing table model of all users, showing id, name, surname and email. Rows are
 * ordered by the utente table's first column, in descending order. The model passed in is
 * replaced, and null is returned if the query fails.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class QueryFillTheTableUserImpl implements QueryFillTheTableUser {

    private ResultSet rs;
    private Statement st;

    @Override
    public DefaultTableModel fillTheTableUser(DefaultTableModel model) {

        try {
            String[] tc = {"ID", "NAME", "SURNAME", "EMAIL"};
            String sql = "SELECT * FROM utente ORDER BY 1 DESC";

            model = new DefaultTableModel(null, tc) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };

            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            // Only the first four slots are filled, matching the four column headers.
            String[] attributi = new String[5];

            while (rs.next()) {
                attributi[0] = rs.getString("ID");
                attributi[1] = rs.getString("NOME");
                attributi[2] = rs.getString("COGNOME");
                attributi[3] = rs.getString("EMAIL");

                model.addRow(attributi);
            }

            st.close();
            connection.close();

            return model;
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when search all user - " + e.getMessage());
        }

        return null;
    }
}
