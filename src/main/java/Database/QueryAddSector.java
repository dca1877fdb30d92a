package Database;

import Object.Sector;

public interface QueryAddSector {
    /**
     * Returns true only when the new sector row was inserted.
     */
    Boolean addSector(Sector s);
}
