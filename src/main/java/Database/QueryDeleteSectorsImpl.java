/*
 * Deletes the single settore row with the given id. It returns true when at least one row was
 * removed. It returns false when no row matched or an SQL error occurred.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QueryDeleteSectorsImpl implements QueryDeleteSectors{

    private Statement st;

    @Override
    public Boolean deleteSectors(Integer id) {
        Boolean successDelete = false;
        String sqlSector = "DELETE FROM settore WHERE id = " + id;
        
        try {
            connectionDB.getConnection();
            st = connection.createStatement();
            int n = st.executeUpdate(sqlSector);

            // A missing id deletes nothing and gives false.
            if (n > 0) {
                successDelete = true;
            }

            st.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when delete sectors - " + e.getMessage());
        }
        return successDelete;
    }
    
}
