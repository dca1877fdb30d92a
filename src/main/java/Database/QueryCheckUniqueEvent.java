/*
 * Contract for checking that an Event does not already exist.
 */
package Database;

import Object.Event;

public interface QueryCheckUniqueEvent {
    Boolean checkUniqueEvent(Event e);
}
