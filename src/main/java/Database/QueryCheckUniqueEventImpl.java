/*
 * Reports whether no stored event has the same name, place and type, with a stored date whose text
 * starts with the given date text. Any matching row makes the result false.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Event;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class QueryCheckUniqueEventImpl implements QueryCheckUniqueEvent {

    private ResultSet rs;

    @Override
    public Boolean checkUniqueEvent(Event event) {
        Boolean checkUnique = true;
        String sql = "SELECT * FROM evento WHERE nomeEvento = ? AND luogo = ? AND data LIKE ? AND genere = ?";

        try {
            connectionDB.getConnection();
            PreparedStatement ps = connection.prepareStatement(sql);
            ps.setString(1, event.getNameEvent());
            ps.setString(2, event.getWhere());
            // The trailing % turns the date into a prefix match, so a shorter date text matches
            // every stored value that begins with it.
            ps.setString(3, event.getWhen() + "%");
            ps.setString(4, event.getType());
            rs = ps.executeQuery();

            while (rs.next()) {
                checkUnique = false;
            }

            ps.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when check the uniqueness of an event - " + e.getMessage());
        }
        // On an SQL error the result stays true.
        return checkUnique;
    }

}
