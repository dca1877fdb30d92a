/*
 * Contract for checking that a sector name is unused within its event.
 */
package Database;

import Object.Sector;

public interface QueryCheckUniqueSector {
    Boolean checkUniqueSector(Sector s);
}
