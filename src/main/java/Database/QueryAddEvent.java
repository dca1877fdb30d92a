/*
 * Contract for storing one Event, reporting success as a Boolean.
 */
package Database;

import Object.Event;

public interface QueryAddEvent {
    Boolean addEvent(Event e);
}
