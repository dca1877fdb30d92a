package Database;

import Commons.Commons_2;

import Object.Sector;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * 
 *Implementation interface QuerySearchSectorForTable
 *That execute query for search sector and build model
 */		
public class QuerySearchSectorForTableImpl implements QuerySearchSectorForTable {
	
	private ResultSet rs;
	private PreparedStatement st;
	
	/**
	 * 
	 *	Query SQL for search sector and build model
	 *	
	 *	@param Object (Sector and model) 
	 *	
	 *	@return Object (DefaultTableModel)
	 *		returns a model of the table on which the found sector rows are inserted
	 */	
	public DefaultTableModel searchSectorForTable(Sector sector, DefaultTableModel model) {
		
		try {
			
			final String tc[] = { "ID", "NAME_SECTORS", "PRICE", "TICKET_AVAIABLE", "TICKET_MAX" };
			List<String> params = new ArrayList<String>();
			String sql = compileString(sector, params);
			
			// The argument is replaced by a new read-only model, which comes back empty, not null,
			// when no criterion is given.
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
					st.setString(i + 1, params.get(i));
				}
				
				rs = st.executeQuery();
				
				String[] attributi = new String[5];
						
				while(rs.next()) {
							
					attributi[0] = rs.getString("ID");
				
					attributi[1] = rs.getString("NOME");
					
					attributi[2] = rs.getString("PREZZOTICKET");
					
					attributi[3] = rs.getString("TICKETDISPONIBILI");
					
					attributi[4] = rs.getString("NMAXTICKET");
					
					//the model has got a new sector
					model.addRow(attributi);
						
				} //while 
					
				// close the connection of DB
				st.close();
				Commons_2.connection.close();
			
			} //if sql
		
			// The model is empty when no criterion was given, and null only after an SQL error.
			return model;
		
		} catch(SQLException e){
			Commons_2.connectionDB.closeConnection();
			JOptionPane.showMessageDialog(null,"Error, when search sectors - " + e.getMessage());
			return null;
		}
	}
	
	//compile SQL command, text values are collected in params
	private String compileString(Sector sector, List<String> params) {
		
		String sqlHeader = "SELECT * FROM settore S WHERE 1=1";
		String sqlBody = "";
		String sql = "";
		
		if(sector.getNameSector() != null && !sector.getNameSector().isEmpty()) {
			sqlBody = sqlBody + " AND S.nome LIKE ?";
			// Only a trailing % is added, so this is a prefix match; "Vip" becomes "Vip%".
			params.add(sector.getNameSector() + "%");
		}
		// A price of 0.0 or a maximum of 0 means no filter on that field.
		if(sector.getPrice() != 0.0) {
			sqlBody = sqlBody + " AND S.prezzoTicket = " + sector.getPrice();
		}
		if(sector.getTckMax() != 0) {
			sqlBody = sqlBody + " AND S.NmaxTicket = " + sector.getTckMax();
		}
		
		if(!sqlBody.isEmpty()) {
			sql = sqlHeader + sqlBody;
			// The event id restricts results only when another criterion exists; otherwise no
			// query runs at all.
			sql = sql + " AND S.IdEvento = " + sector.getIdEvent();
		} //if sqlBody
		
		return sql;
		
	} //compileString
}
