/*
 * Contract for updating an event, returning whether any row changed.
 */
package Database;

import Object.Event;

public interface QueryUpdateEvent {
	Boolean updateEvent(Event event);
}
