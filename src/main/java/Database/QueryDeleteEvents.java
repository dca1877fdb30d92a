/*
 * Contract for deleting an event by id, reporting success.
 */
package Database;

public interface QueryDeleteEvents {
    Boolean deleteEvents(int idEvent);
}
