/*
 * Carries the user values that searchUserForFields reads; ticketsPurchased and totalExpenses are
 * primitives and read 0 when unset, while id and lastTicket start null.
 */
package Object;

import java.util.Date;

/**
 * One row of utente, without its email, password and priorità.
 */
public class User {

    /**
     * Null until set; a search for an id with no row returns null instead of a User.
     */
    private Integer id;
    private String name;
    private String surname;
    /**
     * Filled from LAST_TICKET; the test compares it with a java.sql.Date, a subclass of this type.
     */
    private Date lastTicket;
    /**
     * Filled from TICKET_ACQUISTATI, with totalExpenses from SPESA_TOT.
     */
    private int ticketsPurchased;
    private double totalExpenses;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Date getLastTicket() {
        return lastTicket;
    }

    public void setLastTicket(Date lastTicket) {
        this.lastTicket = lastTicket;
    }

    public int getTicketsPurchased() {
        return ticketsPurchased;
    }

    public void setTicketsPurchased(int ticketsPurchased) {
        this.ticketsPurchased = ticketsPurchased;
    }

    public double getTotalExpenses() {
        return totalExpenses;
    }

    public void setTotalExpenses(double totalExpenses) {
        this.totalExpenses = totalExpenses;
    }
}
