/*
 * Carries one sector's values between the sector queries and their callers; every field but the
 * name is a primitive, so the name is the only one that can be null.
 */
package Object;

/**
 * One row of settore. An unset number reads 0, which the sector search takes as no filter; -1
 * tells the update to leave that column unchanged.
 */
public class Sector {

    private int id;
    private String nameSector;
    /**
     * With price and both counts at -1 and no name, updateSector finds nothing to change and
     * returns false.
     */
    private double price;
    /**
     * addSector ignores it and starts the available count at tckMax.
     */
    private int tckAvaiable;
    private int tckMax;
    private int idEvent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameSector() {
        return nameSector;
    }

    public void setNameSector(String nameSector) {
        this.nameSector = nameSector;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTckAvaiable() {
        return tckAvaiable;
    }

    public void setTckAvaiable(int tckAvaiable) {
        this.tckAvaiable = tckAvaiable;
    }

    public int getTckMax() {
        return tckMax;
    }

    public void setTckMax(int tckMax) {
        this.tckMax = tckMax;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }
}
