/*
 * Carries an event's values between the event queries and their callers; it checks nothing, so
 * each field holds just what was last set. The counts are Integer and start null, while incasso is
 * a float and starts at 0.
 */
package Object;

/**
 * One row of evento. The numbers are Integer, so an unset one is null; -1 tells the update to
 * leave that column unchanged.
 */
public class Event {

    /**
     * Null until set; searchEventForFields and updateEvent pick the row by it.
     */
    private Integer id;
    private String nameEvent;
    private String description;
    private String where;
    private String type;
    // yyyy-MM-dd HH:mm:ss
    private String when;
    private String image;
    // "true" or "false"
    private String show;
    /**
     * A primitive, so it reads 0 when never set; a newly added event reads back 0.0 from the
     * table.
     */
    private float incasso;
    /**
     * Unboxing this to int before it is set throws NullPointerException.
     */
    private Integer tckAvaiable;
    private Integer tckMax;
    /**
     * Stored in the nSectors column and read back by searchEventForFields.
     */
    private Integer nSector;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameEvent() {
        return nameEvent;
    }

    public void setNameEvent(String nameEvent) {
        this.nameEvent = nameEvent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public float getIncasso() {
        return incasso;
    }

    public void setIncasso(float incasso) {
        this.incasso = incasso;
    }

    public Integer getTckAvaiable() {
        return tckAvaiable;
    }

    public void setTckAvaiable(Integer tckAvaiable) {
        this.tckAvaiable = tckAvaiable;
    }

    public Integer getTckMax() {
        return tckMax;
    }

    public void setTckMax(Integer tckMax) {
        this.tckMax = tckMax;
    }

    public Integer getNSector() {
        return nSector;
    }

    public void setnSector(Integer nSector) {
        this.nSector = nSector;
    }
}
