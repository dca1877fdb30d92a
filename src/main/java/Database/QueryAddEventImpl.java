/*
 * Inserts a new row into the evento table from an Event. addEvent first calls searchIdMax, which
 * reads the highest existing id on its own connection and closes it. It then opens the connection
 * again, binds the Event's fields plus a zero incasso and the parsed date, and runs the insert.
 * Both steps use the shared static connection from Commons_2. Any SQL failure shows a Swing dialog
 * and makes addEvent return false instead of throwing.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Event;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class QueryAddEventImpl implements QueryAddEvent {

    private ResultSet rs;
    private Statement st;
    /**
     * Every new event is stored with this incasso value of zero.
     */
    private float defaultIncasso = 0;

    @Override
    public Boolean addEvent(Event event) {
        Boolean successAdd = false;
        int idMax = 0;

        // Example: if the largest stored id is 7, the new row gets 8. On an empty table MAX
        // returns SQL NULL, getInt reads that as 0, and the first row gets id 1.
        idMax = searchIdMax(idMax, "evento");

        if (idMax >= 0) {
            try {
                idMax++;
                String sql = "INSERT INTO evento (id,nomeEvento,descrizione,luogo,genere,"
                        + "ticketDisponibili,ticketMax,data,nSectors,image,incasso,`show`)VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
                // The return value is not used; the statement below is prepared on the shared
                // static connection field.
                connectionDB.getConnection();
                PreparedStatement ps = connection.prepareCall(sql);
                ps.setInt(1, idMax);
                ps.setString(2, event.getNameEvent());
                ps.setString(3, event.getDescription());
                ps.setString(4, event.getWhere());
                ps.setString(5, event.getType());
                ps.setInt(6, event.getTckAvaiable());
                ps.setInt(7, event.getTckMax());
                // retrieveDate returns null when the text does not parse.
                ps.setTimestamp(8, retrieveDate(event.getWhen()));
                ps.setInt(9, event.getNSector());
                ps.setString(10, event.getImage());
                ps.setFloat(11, defaultIncasso);
                ps.setString(12, event.getShow());

                int n = ps.executeUpdate();
                if (n > 0) {
                    successAdd = true;
                }
                ps.close();
                connection.close();
            } catch (SQLException e) {
                connectionDB.closeConnection();
                JOptionPane.showMessageDialog(null, "Error, when add event - " + e.getMessage());
            }
        }
        return successAdd;
    }

    /* ---------------------------------------------------------------------- */
    private int searchIdMax(int idMax, String tableName) {
        // Returns the largest id, or -1 on an SQL error; whatever idMax held on entry is
        // overwritten in both cases.
        String sql = "SELECT MAX(ID) FROM " + tableName;

        try {
            connectionDB.getConnection();
            st = connection.createStatement();
            rs = st.executeQuery(sql);
            // MAX without GROUP BY yields exactly one row, so the result of next() is not checked.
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

    /**
     * Accepts only text in yyyy-MM-dd HH:mm:ss form; text lacking the time part fails to parse, is
     * logged, and yields null.
     */
    private Timestamp retrieveDate(String when) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf1.parse(when);

            return new Timestamp(date.getTime());
        } catch (ParseException ex) {
            Logger.getLogger(QueryAddEventImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

}
