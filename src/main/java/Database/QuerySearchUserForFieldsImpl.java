/*
 * Loads one user row from the utente table by id. It copies name, surname, last ticket date,
 * tickets purchased and total expenses into a new User. It returns null when no row matches, and
 * also returns null after showing an error dialog when an SQLException occurs.
 */
package Database;

import Commons.Commons_2;

import Object.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class QuerySearchUserForFieldsImpl implements QuerySearchUserForFields {
	
	private ResultSet rs;
	private Statement st;
	
	public User searchUserForFields(Integer id) {
	
		User user = null;
		
		try {
			Commons_2.connectionDB.getConnection();
			
			//build SQL
			String sql = "SELECT * FROM utente WHERE id = " + id;
			
			//connection and read from DB
			st = Commons_2.connection.createStatement();
			rs = st.executeQuery(sql); //execute query
			
			//set value current user
			while(rs.next()) {
				// A fresh User is built for each row, so user stays null if there is no match and
				// holds the last row if several match.
				user = new User();
				// The id comes from the argument, not from the result set.
				user.setId(id);
				user.setName(rs.getString("NOME"));
				user.setSurname(rs.getString("COGNOME"));
				user.setLastTicket(rs.getDate("LAST_TICKET"));
				user.setTicketsPurchased(rs.getInt("TICKET_ACQUISTATI"));
				user.setTotalExpenses(rs.getDouble("SPESA_TOT"));
			}
			
			//close connection
			st.close();
			Commons_2.connection.close();
			
			return user;
			
		} //try
		catch(SQLException e){
			Commons_2.connectionDB.closeConnection();
			JOptionPane.showMessageDialog(null,"Error, when search user - " + e.getMessage());
			return null;
		}
		
	} //searchUserForFields

}
