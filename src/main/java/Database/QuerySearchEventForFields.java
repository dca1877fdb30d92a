/*
 * Contract for completing an Event from the database by its id.
 */
package Database;

import Object.Event;

public interface QuerySearchEventForFields {
    Event searchEventForFields(Event e);
}
