/*
 * Holds the one shared ConnectionDatabase and static Connection that every query class here
 * imports.
 */
package Commons;

import Database.ConnectionDatabase;

import java.sql.Connection;

public class Commons_2 {

    /* --- Database Object --- */
    public static ConnectionDatabase connectionDB = new ConnectionDatabase();
    public static Connection connection;
}
