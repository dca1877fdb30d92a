/*
 * Contract for deleting a sector by its id, reporting success.
 */
package Database;

public interface QueryDeleteSectors {
    Boolean deleteSectors(Integer id);
}
