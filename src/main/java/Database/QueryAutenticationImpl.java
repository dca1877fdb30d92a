/*
 * Checks a login against the utente table. The email and password are bound as parameters, and the
 * row must also have priorità equal to 1. The outcome is shown to the user in a dialog and
 * returned as a Boolean.
 */
package Database;

import static Commons.Commons_2.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class QueryAutenticationImpl implements QueryAutentication {

    private ResultSet rs;

    @Override
    public Boolean autenticationQuery(String username, String password) {
        Boolean check = false;
        String usernameDB = null;
        String passwordDB = null;
        String query = "SELECT * FROM utente WHERE email = ? AND password = ? AND priorità = 1";

        try {
            connectionDB.getConnection();
            PreparedStatement ps = connection.prepareStatement(query);
            ps.setString(1, username);
            ps.setString(2, password);
            rs = ps.executeQuery();

            // Any matching row is enough to succeed; if several rows match, the values from the
            // last one are kept.
            while (rs.next()) {
                usernameDB = rs.getString("EMAIL");
                passwordDB = rs.getString("PASSWORD");
            }

            ps.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error with validation, please retry");
            // On a database error, false is returned before either result dialog is shown.
            return check;
        }

        if (usernameDB != null && passwordDB != null) {
            check = true;
            JOptionPane.showMessageDialog(null, "Login Successful");
        } else {
            JOptionPane.showMessageDialog(null, "Username/Password not valid");
        }
        return check;
    }

}
