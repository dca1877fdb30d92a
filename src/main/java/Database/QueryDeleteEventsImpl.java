/*
 * Deletes an event together with its sectors on one connection. The code first checks whether any
 * settore rows point at the event, deletes them if so, and only then deletes the evento row. It
 * returns true only when the event row itself was deleted.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QueryDeleteEventsImpl implements QueryDeleteEvents {

    private Statement st;
    private ResultSet rs;

    @Override
    public Boolean deleteEvents(int idEvent) {
        boolean yesSearchSector = false;
        boolean yesDeletedSector = false;
        boolean yesDeletedEvent = false;

        int n = 0;

        try {
            connectionDB.getConnection();

            String sqlSearchSector = "SELECT id FROM settore WHERE IdEvento=" + idEvent;
            st = connection.createStatement();
            rs = st.executeQuery(sqlSearchSector);

            // An event with no sectors counts as having its sectors already removed, so the event
            // delete can still go ahead.
            if (rs.next()) {
                yesSearchSector = true;
            } else {
                yesDeletedSector = true;
            }

            st.close();

            if (yesSearchSector) {
                String sqlSector = "DELETE FROM settore WHERE IdEvento=" + idEvent;
                st = connection.createStatement();
                n = st.executeUpdate(sqlSector);
                if (n > 0) {
                    yesDeletedSector = true;
                }
                st.close();
            }

            // Sectors go first so no settore row is left holding the deleted event's id. If the
            // event delete then matches no row, the sectors stay deleted and false is returned.
            if (yesDeletedSector) {
                String sqlEvent = "DELETE FROM evento WHERE id=" + idEvent;
                st = connection.createStatement();
                n = st.executeUpdate(sqlEvent);
                if (n > 0) {
                    yesDeletedEvent = true;
                }
                st.close();
            }

            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when delete event - " + e.getMessage());
        }
        return yesDeletedEvent;
    }

}
