/*
 * Updates one row of the settore table. The name is set when it is non-empty, and price, maximum
 * tickets and available tickets are set when they differ from -1. Only the name is bound as a
 * parameter. The result is true when a row changed, and false when there is nothing to set or when
 * an SQLException occurs, which also shows a dialog.
 */
package Database;

import Commons.Commons_2;

import Object.Sector;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class QueryUpdateSectorImpl implements QueryUpdateSector {

	/*
	 *Implementation interface QueryUpdateSector
	 *That execute query for update sector 
	 */
	public Boolean updateSector(Sector sector) {
		
		boolean update = false;
		PreparedStatement ps;
		List<String> params = new ArrayList<String>();
		// When no field is set, buildUpdateSector returns an empty string, the database is not
		// touched and false is returned.
		String sqlUpdateSector = buildUpdateSector(sector, params);
		
		//if sqlUpdateSector is not empty
		if(!sqlUpdateSector.isEmpty()) {
		
			//Try update sector
			try {					
				Commons_2.connectionDB.getConnection();
				
				ps = Commons_2.connection.prepareCall(sqlUpdateSector); //query ready
				
				//bind the text values
				for(int i = 0; i < params.size(); i++) {
					ps.setString(i + 1, params.get(i));
				}
				
				int n = ps.executeUpdate(); //result query exec
				
				if(n > 0) {
					update = true;
				} //if
				
				//close connection
				ps.close();
				Commons_2.connection.close();
				
			} //try
			catch(SQLException e) {
				Commons_2.connectionDB.closeConnection();
				JOptionPane.showMessageDialog(null,"Error, not update sector - " + e.getMessage());
			} //catch
		
			
		} //end if sqlUpdateSector
		
		return update; 
		
	} //updateSector
	
	//BUILD SQL COMMAND, text values are collected in params
	private String buildUpdateSector(Sector sector, List<String> params) {
		
		// The value -1 marks an unset field; a price of 0.0 or a count of 0 is still written.
		Double valueDefaultDouble = -1d;
		Integer valueDefaultInteger = -1;
		String sqlSet = "SET ";
		String sqlCompare = "SET ";
		String sql = "";
		
		//set sql command
		if(sector.getNameSector() != null && !sector.getNameSector().isEmpty()) {
			sqlSet = sqlSet + "nome = ?";
			params.add(sector.getNameSector());
		}
		
		// The name is the only possible earlier assignment, so with a name and price 12.5 the
		// clause becomes "SET nome = ?, prezzoTicket = 12.5".
		if(valueDefaultDouble.compareTo(sector.getPrice()) != 0) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", prezzoTicket = " + sector.getPrice();
			}
			else {
				sqlSet = sqlSet + "prezzoTicket = " + sector.getPrice();
			} //if
		}
		
		if(valueDefaultInteger.compareTo(sector.getTckMax()) != 0)  {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", NmaxTicket = " + sector.getTckMax();
			}
			else {
				sqlSet = sqlSet + "NmaxTicket = " + sector.getTckMax();
			}
		} //if
		
		if(valueDefaultInteger.compareTo(sector.getTckAvaiable()) != 0) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", ticketDisponibili = " + sector.getTckAvaiable();
			}
			else {
				sqlSet = sqlSet + "ticketDisponibili = " + sector.getTckAvaiable();
			} //if
		}
		
		// If sqlSet still equals the bare prefix, the empty string is returned. Otherwise, for
		// example with id 7 and only NmaxTicket 50, the result is "UPDATE settore SET NmaxTicket =
		// 50 WHERE id = 7".
		if(sqlCompare.compareTo(sqlSet) != 0) {
			sql = "UPDATE settore " + sqlSet + " WHERE id = " + sector.getId();
		}
		
		return sql;
		
	} //buildUpdateSector

}
