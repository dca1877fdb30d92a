/*
 * Contract for searching sectors and returning the matches as a table model.
 */
package Database;

import Object.Sector;

import javax.swing.table.DefaultTableModel;

public interface QuerySearchSectorForTable {
	public DefaultTableModel searchSectorForTable(Sector sector, DefaultTableModel model);
}
