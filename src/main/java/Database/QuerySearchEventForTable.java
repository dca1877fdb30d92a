/*
 * Contract for building a table model from an Event's search criteria.
 */
package Database;

import Object.Event;

import javax.swing.table.DefaultTableModel;

public interface QuerySearchEventForTable {
    DefaultTableModel searchEventForTable(Event e, DefaultTableModel model);
}
