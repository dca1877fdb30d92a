/*
 * Contract for checking a sector's ticket maximum against its event's limit.
 */
package Database;

import Object.Sector;

public interface QueryCheckTckMaxSector {
    Boolean checkTckMaxSector(Sector s);
}
