/*
 * Checks the sector queries against two seeded events of 100 tickets each: event 1 holds sectors
 * of 20 and 40, event 2 one of 100. The tests cover adding, per-event name uniqueness, ticket
 * capacity and the per-event sector limit. They also cover listing, prefix search, partial update,
 * delete and how a refused statement is reported.
 */
package Database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.ArgumentMatchers.startsWith;

import Commons.Commons_2;
import Object.Sector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SectorQueriesTest extends DatabaseTest {

    @BeforeEach
    void twoEvents() throws Exception {
        insertEvent(1, "Rock Night", "Milano", "2026-12-20 21:00:00", "Concert", 100, 3);
        insertEvent(2, "Jazz Night", "Roma", "2026-12-21 21:00:00", "Concert", 100, 3);
        insertSector(1, "Vip", 80, 20, 1);
        insertSector(2, "Floor", 30, 40, 1);
        insertSector(3, "Stands", 20, 100, 2);
    }

    /**
     * Price is always 25.5; id and tckAvaiable stay 0.
     */
    private static Sector sector(String name, int tckMax, int idEvent) {
        Sector sector = new Sector();
        sector.setNameSector(name);
        sector.setPrice(25.5);
        sector.setTckMax(tckMax);
        sector.setIdEvent(idEvent);
        return sector;
    }

    @Test
    void addedSectorGetsNextIdAndStartsFullyAvailable() throws Exception {
        // The new row gets id 4 after the seeded 1 to 3, and both counts are 30 although
        // tckAvaiable was left 0.
        assertTrue(new QueryAddSectorImpl().addSector(sector("Gallery", 30, 1)));

        assertEquals("Gallery", value("SELECT nome FROM settore WHERE id = 4"));
        assertEquals("30", value("SELECT ticketDisponibili FROM settore WHERE id = 4"));
        assertEquals("30", value("SELECT NmaxTicket FROM settore WHERE id = 4"));
    }

    @Test
    void sectorNameIsUniqueWithinItsEventOnly() {
        // Vip exists only in event 1, so the same name is refused there and accepted for event 2.
        assertFalse(new QueryCheckUniqueSectorImpl().checkUniqueSector(sector("Vip", 10, 1)));
        assertTrue(new QueryCheckUniqueSectorImpl().checkUniqueSector(sector("Vip", 10, 2)));
    }

    @Test
    void sectorTicketsMustFitTheEventsRemainingCapacity() {
        QueryCheckTckMaxSector check = new QueryCheckTckMaxSectorImpl();
        // Event 1: ticketMax 100, sectors of 60 stored.
        assertTrue(check.checkTckMaxSector(sector("Gallery", 40, 1)));
        // 100 minus the stored 60 leaves 40: a sector of 40 fits exactly, and 41 is one too many.
        assertFalse(check.checkTckMaxSector(sector("Gallery", 41, 1)));
        // Event 2 is already filled by its sectors.
        assertFalse(check.checkTckMaxSector(sector("Gallery", 0, 2)));
        // With nothing left even a 0-ticket sector is refused, and an event id with no row, 99, is
        // refused too.
        assertFalse(check.checkTckMaxSector(sector("Gallery", 1, 99)));
    }

    @Test
    void anotherSectorFitsWhileTheEventHasFewerThanNSector() throws Exception {
        // Event 1 holds 2 sectors: a limit of 3 leaves room, a limit of 2 does not.
        assertTrue(new QueryCheckIfPossibleAddImpl().checkIfPossibleAdd(1, 3));
        // The check opened the shared connection and must close it before returning.
        assertTrue(Commons_2.connection.isClosed());
        assertFalse(new QueryCheckIfPossibleAddImpl().checkIfPossibleAdd(1, 2));
    }

    @Test
    void listsOnlyTheEventsSectors() {
        DefaultTableModel model = new QueryFillTheTableSectorImpl().fillTheTableSector(null, 1);

        assertEquals(5, model.getColumnCount());
        assertEquals("TICKET_AVAIABLE", model.getColumnName(3));
        // Only event 1's two sectors, in id order with Vip first; cells are text, as the 40 below
        // shows.
        assertEquals(2, model.getRowCount());
        assertEquals("Vip", model.getValueAt(0, 1));
        assertEquals("40", model.getValueAt(1, 4));
    }

    @Test
    void searchFindsByNamePrefixWithinTheEventAndNeedsACriterion() {
        Sector search = new Sector();
        search.setNameSector("V");
        search.setIdEvent(1);
        DefaultTableModel model = new QuerySearchSectorForTableImpl().searchSectorForTable(search, null);
        assertEquals(1, model.getRowCount());
        assertEquals("1", model.getValueAt(0, 0));

        search.setNameSector("ip");
        // ip is inside Vip but not at its start, so nothing matches.
        assertEquals(0, new QuerySearchSectorForTableImpl().searchSectorForTable(search, null).getRowCount());

        // Cleared so the check below shows that a search with no name opens no connection; it
        // gives an empty table, not null as the event search does.
        Commons_2.connection = null;
        Sector none = new Sector();
        none.setIdEvent(1);
        assertEquals(0, new QuerySearchSectorForTableImpl().searchSectorForTable(none, null).getRowCount());
        assertNull(Commons_2.connection);
    }

    @Test
    void updateChangesTheGivenFieldsOnly() throws Exception {
        Sector update = new Sector();
        update.setId(1);
        update.setNameSector("Premium");
        update.setPrice(90);
        // -1 keeps NmaxTicket at 20; the name, price and available count are written.
        update.setTckMax(-1);
        update.setTckAvaiable(15);
        assertTrue(new QueryUpdateSectorImpl().updateSector(update));

        assertEquals("Premium", value("SELECT nome FROM settore WHERE id = 1"));
        assertEquals("90.0", value("SELECT prezzoTicket FROM settore WHERE id = 1"));
        assertEquals("20", value("SELECT NmaxTicket FROM settore WHERE id = 1"));
        assertEquals("15", value("SELECT ticketDisponibili FROM settore WHERE id = 1"));

        Sector nothing = new Sector();
        nothing.setId(1);
        nothing.setPrice(-1);
        nothing.setTckMax(-1);
        nothing.setTckAvaiable(-1);
        // Every number at -1 and no name leave nothing to set, so the update returns false.
        assertFalse(new QueryUpdateSectorImpl().updateSector(nothing));
    }

    @Test
    void deleteRemovesThatSectorOnly() throws Exception {
        assertTrue(new QueryDeleteSectorsImpl().deleteSectors(1));
        assertEquals("2,3", value("SELECT GROUP_CONCAT(id ORDER BY id) FROM settore"));
        // The row is gone, so deleting it again returns false.
        assertFalse(new QueryDeleteSectorsImpl().deleteSectors(1));
    }

    @Test
    void refusedStatementShowsTheError() {
        // A 101-character name is refused as data truncation; addSector returns false and shows
        // the driver's message after its own prefix.
        assertFalse(new QueryAddSectorImpl().addSector(sector("x".repeat(101), 10, 1)));
        dialogs.verify(() -> JOptionPane.showMessageDialog(isNull(), startsWith("Error, when add sector - Data truncation")));
    }
}
