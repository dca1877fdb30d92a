/*
 * Contract for building a table model listing users.
 */
package Database;

import javax.swing.table.DefaultTableModel;

public interface QueryFillTheTableUser {
    DefaultTableModel fillTheTableUser(DefaultTableModel model);
}
