/*
 * Contract for updating a sector, returning whether any row changed.
 */
package Database;

import Object.Sector;

public interface QueryUpdateSector {
	Boolean updateSector(Sector sector); 
}
