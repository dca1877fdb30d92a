/*
 * Contract for asking whether an event can take one more sector.
 */
package Database;

public interface QueryCheckIfPossibleAdd {
    Boolean checkIfPossibleAdd(Integer idEvent, Integer nSector);
}
