/*
 * Checks login and the user queries with two rows: an administrator with priorità 1 and a customer
 * with priorità 0 who also carries purchase data. Login needs the right email and password on a
 * priorità 1 row; the list and the load read the rest.
 */
package Database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;

import Object.User;

import java.sql.Date;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UserQueriesTest extends DatabaseTest {

    @BeforeEach
    void adminAndCustomer() throws Exception {
        // The administrator as the README adds one: a utente row with priorità 1.
        run("INSERT INTO utente (id, nome, cognome, email, password, priorità) VALUES (?, ?, ?, ?, ?, 1)",
                1, "Admin", "Admin", "admin@example.com", "secret");
        // LAST_TICKET, TICKET_ACQUISTATI and SPESA_TOT are the columns loadsAUserById reads back
        // as lastTicket, ticketsPurchased and totalExpenses.
        run("INSERT INTO utente (id, nome, cognome, email, password, priorità, LAST_TICKET, TICKET_ACQUISTATI, SPESA_TOT)"
                + " VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?)",
                2, "Mario", "Rossi", "mario@example.com", "secret", Date.valueOf("2026-11-30"), 4, 120.5);
    }

    @Test
    void administratorLogsIn() {
        assertTrue(new QueryAutenticationImpl().autenticationQuery("admin@example.com", "secret"));
        dialogs.verify(() -> JOptionPane.showMessageDialog(null, "Login Successful"));
    }

    @Test
    void wrongPasswordOrNoAdministratorIsRefused() {
        assertFalse(new QueryAutenticationImpl().autenticationQuery("admin@example.com", "wrong"));
        // The password is right but the row has priorità 0, so a customer is refused too; both
        // refusals show the same message, hence times(2).
        assertFalse(new QueryAutenticationImpl().autenticationQuery("mario@example.com", "secret"));
        dialogs.verify(() -> JOptionPane.showMessageDialog(null, "Username/Password not valid"), times(2));
    }

    @Test
    void listsEveryUserHighestIdFirstWithoutPassword() {
        DefaultTableModel model = new QueryFillTheTableUserImpl().fillTheTableUser(null);

        // Four columns and no password; highest id first puts the customer on row 0 and the
        // administrator on row 1, with the email in column 3.
        assertEquals(4, model.getColumnCount());
        assertEquals(2, model.getRowCount());
        assertEquals("2", model.getValueAt(0, 0));
        assertEquals("Rossi", model.getValueAt(0, 2));
        assertEquals("admin@example.com", model.getValueAt(1, 3));
    }

    @Test
    void loadsAUserById() {
        User user = new QuerySearchUserForFieldsImpl().searchUserForFields(2);

        assertEquals("Mario", user.getName());
        assertEquals("Rossi", user.getSurname());
        assertEquals(Date.valueOf("2026-11-30"), user.getLastTicket());
        assertEquals(4, user.getTicketsPurchased());
        assertEquals(120.5, user.getTotalExpenses());
        // An id with no row gives null, not an empty User.
        assertNull(new QuerySearchUserForFieldsImpl().searchUserForFields(99));
    }
}
