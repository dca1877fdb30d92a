/*
 * Updates one row of the evento table. The SET clause lists only the fields the Event supplies,
 * the text values are bound as parameters in the order they were collected, and the result is true
 * when at least one row changed. A null event gives false. An SQLException also gives false, after
 * the connection is closed and a dialog is shown.
 */
package Database;

import Commons.Commons_2;

import Object.Event;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class QueryUpdateEventImpl implements QueryUpdateEvent {

	/*
	 *Implementation interface QueryUpdateEvent
	 *That execute query for update event 
	 */	
	public Boolean updateEvent(Event event) {
				
		// This stays false unless executeUpdate reports an affected row.
		Boolean update = false;
		PreparedStatement ps;
		
		if(event != null) {
			
			List<String> params = new ArrayList<String>();
			// params is filled in the same order as the '?' placeholders are written, so entry i
			// binds to position i + 1.
			String sqlUpdateEvent = compileStringUpdateEvent(event, params);
			
			//if sqlUpdateEvent is not empty 
			if(!sqlUpdateEvent.isEmpty()) {
				
				try {
					Commons_2.connectionDB.getConnection();
					
					ps = Commons_2.connection.prepareCall(sqlUpdateEvent); //Query exec
					
					//bind the text values
					for(int i = 0; i < params.size(); i++) {
						ps.setString(i + 1, params.get(i));
					}
			
					// n counts the changed rows and is 0 when no event has the given id.
					int n = ps.executeUpdate(); //result execute query
					
					if(n > 0) {
						update = true;
					} //if
					
					//close connection
					ps.close();
					Commons_2.connection.close();
					
				} //try
				catch(SQLException e){
                    Commons_2.connectionDB.closeConnection();
                    JOptionPane.showMessageDialog(null,"Error, when update sector - " + e.getMessage());
                } //catch
				
				
			} //end if sqlUpdateEvent
			
		} //end if event
		
		
		return update;
		
	} //updateEvent
	
	
	//build sql command, text values are collected in params
	private String compileStringUpdateEvent(Event event, List<String> params) {
			
		// A value of -1 in an integer field means "leave this column unchanged"; any other value,
		// 0 included, is written.
		Integer valueDefaultInteger = -1;
		String sqlSet = "SET ";
		// sqlCompare holds the bare prefix, so when sqlSet still equals it, no assignment has been
		// added yet and no leading comma is needed. For example, with a name and a date the clause
		// is "SET nomeEvento = ?, data = ?"; with only a date it is "SET data = ?".
		String sqlCompare = "SET ";
		String sql = "";
		
		//set command
		if(event.getNameEvent() != null) {
			sqlSet = sqlSet + "nomeEvento = ?"; 
			params.add(event.getNameEvent());
		}
		
		if(event.getWhen() != null) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", data = ?";
			}
			else {
				sqlSet = sqlSet + "data = ?";
			}
			params.add(event.getWhen());
		}
		
		if(event.getWhere() != null) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", luogo = ?";
			}
			else {
				sqlSet = sqlSet + "luogo = ?";
			}
			params.add(event.getWhere());
		}
		
		if(event.getDescription() != null) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", descrizione = ?";
			}
			else {
				sqlSet = sqlSet + "descrizione = ?";
			}
			params.add(event.getDescription());
		}
		
		if(event.getType() != null) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", genere = ?";
			}
			else {
				sqlSet = sqlSet + "genere = ?";
			}
			params.add(event.getType());
		}
		
		// Integer fields are written into the text directly rather than bound, so they add nothing
		// to params; TckMax 100 appends ", TicketMax = 100".
		if(valueDefaultInteger.compareTo(event.getTckMax()) != 0) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", TicketMax = " + event.getTckMax();
			}
			else {
				sqlSet = sqlSet + "TicketMax = " + event.getTckMax();
			}
		}
		
		if(valueDefaultInteger.compareTo(event.getTckAvaiable()) != 0) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", ticketDisponibili = " + event.getTckAvaiable();
			}
			else {
				sqlSet = sqlSet + "ticketDisponibili = " + event.getTckAvaiable();
			}
		}
		
		if(valueDefaultInteger.compareTo(event.getNSector()) != 0) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", nSectors = " + event.getNSector();
			}
			else {
				sqlSet = sqlSet + "nSectors = " + event.getNSector();
			}
		}
		
		if(event.getImage() != null) {
			if(sqlCompare.compareTo(sqlSet) != 0) {
				sqlSet = sqlSet + ", image = ?";
			}
			else {
				sqlSet = sqlSet + "image = ?";
			}
			params.add(event.getImage());
		}
		
		// `show` is appended for every event, without any null or sentinel check.
		if(sqlCompare.compareTo(sqlSet) != 0) {
			sqlSet = sqlSet + ", `show` = ?";
		}
		else {
			sqlSet = sqlSet + "`show` = ?";
		}
		// The value is bound as its String.valueOf text, which keeps params aligned with the final
		// placeholder.
		params.add(String.valueOf(event.getShow()));
		
		if(sqlCompare.compareTo(sqlSet) != 0) {
			// The WHERE clause limits the change to the event whose id is given by getId().
			sql = "UPDATE evento " + sqlSet + " WHERE id = " + event.getId();
		}
		
		return sql;
				
	} //compileStringUpdateEvent
}
