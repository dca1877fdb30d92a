/*
 * Contract for building a table model listing events.
 */
package Database;

import javax.swing.table.DefaultTableModel;

public interface QueryFillTheTableEvent {
    DefaultTableModel fillTheTableEvent(DefaultTableModel model);
}
