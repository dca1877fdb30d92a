/*
 * Reports whether no settore row of the same event already has this sector name. The name is bound
 * as a parameter, while the event id is placed directly into the SQL text. Any match returns
 * false.
 */
package Database;

import static Commons.Commons_2.*;

import Object.Sector;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class QueryCheckUniqueSectorImpl implements QueryCheckUniqueSector {

    private ResultSet rs;

    @Override
    public Boolean checkUniqueSector(Sector sector) {
        Boolean checkUnique = true;
        String sql = "SELECT * FROM settore WHERE nome = ? AND IdEvento = " + sector.getIdEvent();

        try {
            connectionDB.getConnection();
            PreparedStatement ps = connection.prepareStatement(sql);
            ps.setString(1, sector.getNameSector());
            rs = ps.executeQuery();

            while (rs.next()) {
                checkUnique = false;
            }

            ps.close();
            connection.close();
        } catch (SQLException e) {
            connectionDB.closeConnection();
            JOptionPane.showMessageDialog(null, "Error, when check the uniqueness of an sector - " + e.getMessage());
        }
        // On an SQL error the result stays true.
        return checkUnique;
    }

}
