/*
 * Fills an Event's fields from the evento row whose id matches the Event's id. The same object is
 * changed in place and returned. A null Event or null id skips the query, and an SQL error returns
 * null.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Event;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QuerySearchEventForFieldsImpl implements QuerySearchEventForFields{

    private ResultSet rs;
    private Statement st;

    @Override
    public Event searchEventForFields(Event event) {
        // Without an id there is nothing to look up, so the argument is returned as it came in,
        // including null.
        if(event != null && event.getId() != null){
            try {
                connectionDB.getConnection();
                String sql = "SELECT * FROM evento WHERE id = " + event.getId();
                st = connection.createStatement();
                rs = st.executeQuery(sql);
                // If no row matches, the Event keeps its old field values; if several match, the
                // last row wins.
                while (rs.next()) {
                    event.setNameEvent(rs.getString("NOMEEVENTO"));
                    event.setWhere(rs.getString("LUOGO"));
                    event.setWhen(rs.getString("DATA"));
                    event.setType(rs.getString("GENERE"));
                    event.setTckAvaiable(rs.getInt("TICKETDISPONIBILI"));
                    event.setTckMax(rs.getInt("TICKETMAX"));
                    event.setnSector(rs.getInt("NSECTORS"));
                    event.setDescription(rs.getString("DESCRIZIONE"));
                    event.setIncasso(rs.getFloat("INCASSO"));
                    event.setImage(rs.getString("IMAGE"));
                    event.setShow(rs.getString("SHOW"));
                }
                st.close();
                connection.close();
            } catch (SQLException e) {
                connectionDB.closeConnection();
                JOptionPane.showMessageDialog(null, "Error, when search event - " + e.getMessage());
                // Null here tells the caller the lookup failed, as distinct from an unchanged
                // Event.
                return null;
            }
        }
        return event;
    }
    
}
