/*
 * Counts the settore rows linked to an event and compares that count with the allowed number of
 * sectors. It returns true only while room is left. An SQL error shows a dialog and returns false.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QueryCheckIfPossibleAddImpl implements QueryCheckIfPossibleAdd {

    private ResultSet rs;
    private Statement st;

    @Override
    public Boolean checkIfPossibleAdd(Integer idEvent, Integer nSector) {
        Integer count = 0;

        try {
            String sqlSector = "SELECT id FROM settore WHERE idEvento = " + idEvent;
            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sqlSector);

            while (rs.next()) {
                count++;
            }

            // Example: with nSector 3 and 2 stored sectors the result is true; with 3 stored
            // sectors it is false.
            if (count < nSector) {
                connection.close();
                return true;
            }

            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when check the number of sector - " + e.getMessage());
        }
        return false;
    }

}
