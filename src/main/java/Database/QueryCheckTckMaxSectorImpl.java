/*
 * Decides whether a new sector's ticket maximum fits within what its event still allows. It reads
 * the event's ticketMax, then sums NmaxTicket over the sectors already stored for that event. Both
 * reads use one connection. The fit test runs after the try block even if an SQL error occurred.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Sector;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QueryCheckTckMaxSectorImpl implements QueryCheckTckMaxSector {

    private ResultSet rs;
    private Statement st;

    @Override
    public Boolean checkTckMaxSector(Sector sector) {
        Integer sumTckMax = 0;
        // Stays -1 when no event row is found or the read fails, and that value makes the check
        // below fail.
        Integer tckMaxEvent = -1;
        Boolean tckMaxOK = false;

        try {
            connectionDB.getConnection();

            String sqlEvent = "SELECT ticketMax FROM evento WHERE id = " + sector.getIdEvent();
            st = connection.createStatement();
            rs = st.executeQuery(sqlEvent);
            while (rs.next()) {
                tckMaxEvent = rs.getInt("ticketMax");
            }
            st.close();

            String sqlSector = "SELECT NmaxTicket FROM settore WHERE IdEvento = " + sector.getIdEvent();
            st = connection.createStatement();
            rs = st.executeQuery(sqlSector);
            while (rs.next()) {
                sumTckMax += rs.getInt("NmaxTicket");
            }

            st.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when check the uniqueness of an sector - " + e.getMessage());
        }

        // Example: event ticketMax 100 with existing sectors of 30 and 40 leaves 30; a new sector
        // of 30 passes, and one of 31 fails. When nothing is left, the check fails even for a
        // zero-ticket sector.
        if (((tckMaxEvent - sumTckMax) > 0) && (((tckMaxEvent - sumTckMax) - sector.getTckMax()) >= 0)) {
            tckMaxOK = true;
            return tckMaxOK;
        }

        return tckMaxOK;
    }

}
