/*
 * Contract for building a table model of one event's sectors.
 */
package Database;

import javax.swing.table.DefaultTableModel;

public interface QueryFillTheTableSector {
    DefaultTableModel fillTheTableSector(DefaultTableModel model, Integer idEvent);
}
