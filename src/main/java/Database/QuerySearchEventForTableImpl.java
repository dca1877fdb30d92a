package Database;

import Commons.Commons_2;

import Object.Event;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * 
 *Implementation interface QuerySearchEventForTable
 *That execute query for search event and build model
 */		
public class QuerySearchEventForTableImpl implements QuerySearchEventForTable {
	
	private ResultSet rs;
	private PreparedStatement st;
	
	/**
	 * 
	 *	Query SQL for search event and build model
	 *	
	 *	@param Object (Event, model) 
	 *	
	 *	@return Object (DefaultTableModel)
	 *		returns a model of the table on which the found event rows are inserted
	 */	
	public DefaultTableModel searchEventForTable(Event searchEvent, DefaultTableModel model) {
		try {
			
			final String tc[] = { "ID", "NAME_EVENT", "WHERE", "WHEN", "TYPE"};
			List<String> params = new ArrayList<String>();
			String sql = compileStringSQL(searchEvent, params);
			
			// The argument is never filled; a new read-only model replaces it, so the returned
			// object is always a different instance and the table cannot edit rows.
			model = new DefaultTableModel(null, tc) {
				@Override			
				public boolean isCellEditable(int row, int column) {
					return false;
				}				
			}; //end new
			
			//if the SQL string is not null nor empty
			if(sql != null && !sql.isEmpty()) {
			
				Commons_2.connectionDB.getConnection();
				st = Commons_2.connection.prepareStatement(sql);
				
				//bind the search values
				for(int i = 0; i < params.size(); i++) {
					// JDBC indexes are 1-based, and params is in placeholder order, so element i
					// binds to index i + 1.
					st.setString(i + 1, params.get(i));
				}
				
				rs = st.executeQuery();
				
				//array of 5 string
				String[] attributi = new String[5];
				
				// Reusing one array is fine because addRow copies its elements into a new row
				// vector.
				while(rs.next()) {
									
					attributi[0] = rs.getString("ID");
				
					attributi[1] = rs.getString("NOMEEVENTO");
					
					attributi[2] = rs.getString("LUOGO");
					
					attributi[3] = rs.getString("DATA");
					
					attributi[4] = rs.getString("GENERE");
					
					//add a new event
					model.addRow(attributi);
					
				}//while result-set			
				
				
				st.close();
				Commons_2.connection.close();
				
				
			}//if sql
			else {
				JOptionPane.showMessageDialog(null,"Please, insert correct value");
				// A null model tells the caller that no search criterion was given.
				model = null;
			}
												
		
		}//try
		catch(SQLException e){
			Commons_2.connectionDB.closeConnection();
			JOptionPane.showMessageDialog(null,"Error, when search event - " + e.getMessage());
			model = null;
		}
		
		return model;
		
	}//searchEventForTable
	
	
	//compile SQL command, text values are collected in params
	private String compileStringSQL(Event searchEvent, List<String> params) {
		
		// "WHERE 1=1" lets every filter start with " AND" whatever its order.
		String sqlHeader = "SELECT * FROM evento WHERE 1=1";
		String sqlBody = "";
		String sql = "";
		
		if(searchEvent.getNameEvent() != null && !searchEvent.getNameEvent().isEmpty()) {
			sqlBody = sqlBody + " AND nomeEvento LIKE ?";
			// Wrapping in % matches the text anywhere; "rock" becomes "%rock%".
			params.add("%" + searchEvent.getNameEvent() + "%");
		}
		if(searchEvent.getWhere() != null && !searchEvent.getWhere().isEmpty()) {
			sqlBody = sqlBody + " AND luogo LIKE ?";
			params.add("%" + searchEvent.getWhere() + "%");
		}
		if(searchEvent.getWhen() != null && !searchEvent.getWhen().isEmpty()) {
			sqlBody = sqlBody + " AND data LIKE ?";
			params.add("%" + searchEvent.getWhen() + "%");
		}
		if(searchEvent.getType() != null && !searchEvent.getType().isEmpty()) {
			sqlBody = sqlBody + " AND genere LIKE ?";
			params.add("%" + searchEvent.getType() + "%");
		}
		// Numeric filters are appended as literals, not bound, so params holds only the string
		// values. Values of -1 or below skip the filter.
		if(searchEvent.getTckAvaiable() != null && !searchEvent.getTckAvaiable().toString().isEmpty() && searchEvent.getTckAvaiable() > -1) {
			sqlBody = sqlBody + " AND ticketDisponibili = " + searchEvent.getTckAvaiable();
		}
		if(searchEvent.getTckMax() != null && !searchEvent.getTckMax().toString().isEmpty() && searchEvent.getTckMax() > -1) {
			sqlBody = sqlBody + " AND ticketMax = " + searchEvent.getTckMax();
		}
		if(searchEvent.getNSector() != null && !searchEvent.getNSector().toString().isEmpty() && searchEvent.getNSector() > -1) {
			sqlBody = sqlBody + " AND nSectors = " + searchEvent.getNSector();
		}
		if(searchEvent.getShow() != null && !searchEvent.getShow().isEmpty()) {
			// Show is filtered only when it is exactly "true" or "false"; any other text is
			// ignored.
			if(searchEvent.getShow().compareTo("true") == 0 || searchEvent.getShow().compareTo("false") == 0) {
				sqlBody = sqlBody + " AND  `show` = ?";
				params.add(searchEvent.getShow());
			} //if
		} //if
		
		// With no criterion the result is "", and no query runs.
		if(!sqlBody.isEmpty()) {
			sql = sqlHeader + sqlBody;
		} //if sqlBody
		
		return sql;
		
	} //compileStringSQL

}//QuerySearchEventForTableImpl
