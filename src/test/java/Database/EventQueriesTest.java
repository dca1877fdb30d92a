/*
 * Checks the event queries against the test database: adding, the newest-first list, the same-day
 * uniqueness rule, searching, loading by id, partial update and delete with sectors. Tests either
 * seed rows with fixed ids or build a full bean with event(). They then read results back through
 * another query or a raw SQL value.
 */
package Database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Object.Event;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class EventQueriesTest extends DatabaseTest {

    /**
     * Kept in the stored text form, so reading it back unchanged shows the time survives the round
     * trip.
     */
    private static final String WHEN = "2026-12-20 21:00:00";

    /**
     * Sets every field but id and incasso, with tickets available equal to the maximum, as for a
     * new event.
     */
    private static Event event(String name) {
        Event event = new Event();
        event.setNameEvent(name);
        event.setDescription("Live");
        event.setWhere("Milano");
        event.setType("Concert");
        event.setWhen(WHEN);
        event.setTckAvaiable(100);
        event.setTckMax(100);
        event.setnSector(2);
        event.setImage("rock.png");
        event.setShow("true");
        return event;
    }

    @Test
    void addedEventsGetNewIdsAndAreListedNewestFirst() throws Exception {
        assertTrue(new QueryAddEventImpl().addEvent(event("Rock Night")));
        assertTrue(new QueryAddEventImpl().addEvent(event("Jazz Night")));

        DefaultTableModel model = new QueryFillTheTableEventImpl().fillTheTableEvent(null);
        assertEquals(2, model.getRowCount());
        // The second add got id 2 and is listed first; table cells hold text, so ids compare as
        // strings.
        assertEquals("2", model.getValueAt(0, 0));
        assertEquals("Jazz Night", model.getValueAt(0, 1));
        assertEquals("1", model.getValueAt(1, 0));
        assertEquals(WHEN, model.getValueAt(1, 3));
        // incasso was never set on the bean, and the stored float reads back as 0.0.
        assertEquals("0.0", value("SELECT incasso FROM evento WHERE id = 1"));
    }

    @Test
    void sameEventOnTheSameDayIsNotUnique() throws Exception {
        insertEvent(1, "Rock Night", "Milano", WHEN, "Concert", 100, 2);
        Event sameDay = event("Rock Night");
        // The stored row has a time and this one only a day, yet they clash: uniqueness is decided
        // by the day, and the next day is free.
        sameDay.setWhen("2026-12-20");
        Event nextDay = event("Rock Night");
        nextDay.setWhen("2026-12-21");

        assertFalse(new QueryCheckUniqueEventImpl().checkUniqueEvent(sameDay));
        assertTrue(new QueryCheckUniqueEventImpl().checkUniqueEvent(nextDay));
    }

    @Test
    void searchFindsByPartOfTheNameAndNeedsACriterion() throws Exception {
        insertEvent(1, "Rock Night", "Milano", WHEN, "Concert", 100, 2);
        insertEvent(2, "Jazz Night", "Roma", WHEN, "Concert", 100, 2);
        Event search = new Event();
        // ock lies inside the name, not at its start; the sector search, unlike this one, matches
        // prefixes only.
        search.setNameEvent("ock");

        DefaultTableModel model = new QuerySearchEventForTableImpl().searchEventForTable(search, null);
        assertEquals(1, model.getRowCount());
        assertEquals("Rock Night", model.getValueAt(0, 1));

        // An Event with no criterion set gives null rather than an empty table, after showing the
        // message.
        assertNull(new QuerySearchEventForTableImpl().searchEventForTable(new Event(), null));
        dialogs.verify(() -> JOptionPane.showMessageDialog(null, "Please, insert correct value"));
    }

    @Test
    void loadsAnEventsFieldsById() throws Exception {
        insertEvent(7, "Rock Night", "Milano", WHEN, "Concert", 300, 3);
        Event event = new Event();
        event.setId(7);

        event = new QuerySearchEventForFieldsImpl().searchEventForFields(event);
        assertEquals("Rock Night", event.getNameEvent());
        assertEquals("Milano", event.getWhere());
        assertEquals(WHEN, event.getWhen());
        assertEquals(300, event.getTckMax());
        assertEquals(3, event.getNSector());
        assertEquals("true", event.getShow());
    }

    @Test
    void updateLeavesNumbersSetToMinusOneUnchanged() throws Exception {
        insertEvent(1, "Rock Night", "Milano", WHEN, "Concert", 100, 2);
        Event update = new Event();
        update.setId(1);
        update.setNameEvent("Rock Day");
        update.setWhen("2026-12-21 15:00:00");
        // -1 on both counts keeps the stored 100, while nSector and show take the new values.
        update.setTckMax(-1);
        update.setTckAvaiable(-1);
        update.setnSector(5);
        update.setShow("false");

        assertTrue(new QueryUpdateEventImpl().updateEvent(update));
        Event stored = new Event();
        stored.setId(1);
        stored = new QuerySearchEventForFieldsImpl().searchEventForFields(stored);
        assertEquals("Rock Day", stored.getNameEvent());
        assertEquals("2026-12-21 15:00:00", stored.getWhen());
        assertEquals(100, stored.getTckMax());
        assertEquals(100, stored.getTckAvaiable());
        assertEquals(5, stored.getNSector());
        assertEquals("false", stored.getShow());
    }

    @Test
    void deleteRemovesTheEventWithItsSectors() throws Exception {
        insertEvent(1, "Rock Night", "Milano", WHEN, "Concert", 100, 2);
        insertEvent(2, "Jazz Night", "Roma", WHEN, "Concert", 100, 2);
        insertSector(1, "Vip", 80, 20, 1);
        insertSector(2, "Floor", 30, 80, 1);
        insertSector(3, "Vip", 80, 20, 2);

        assertTrue(new QueryDeleteEventsImpl().deleteEvents(1));
        assertEquals("1", value("SELECT COUNT(*) FROM evento"));
        // Only sector 3, which belongs to event 2, remains: deleting event 1 also took its sectors
        // 1 and 2.
        assertEquals("3", value("SELECT GROUP_CONCAT(id) FROM settore"));
    }
}
