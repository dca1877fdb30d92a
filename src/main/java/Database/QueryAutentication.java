/*
 * Contract for checking a username and password pair, answering with a Boolean.
 */
package Database;

public interface QueryAutentication {
    Boolean autenticationQuery(String username, String password);
}
