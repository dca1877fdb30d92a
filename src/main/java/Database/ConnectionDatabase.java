/*
 * Hands out JDBC connections from DriverManager and keeps the latest in Commons_2.connection, so a
 * failing query can close it through closeConnection.
 */
package Database;

import Commons.Commons_2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a new connection for each query and stores it in Commons_2.connection, which the query
 * closes itself. Settings: system properties db.url, db.user and db.password.
 */
public class ConnectionDatabase {

    /**
     * Read once when the object is built, so a property set afterwards is not seen by this
     * instance.
     */
    private final String url = System.getProperty("db.url", "jdbc:mysql://localhost:3306/ticket");
    private final String user = System.getProperty("db.user", "ticket");
    private final String password = System.getProperty("db.password", "ticket");

    public Connection getConnection() throws SQLException {
        // Each call opens a new connection and overwrites the shared field, so the previous one
        // must already be closed by its own query.
        Commons_2.connection = DriverManager.getConnection(url, user, password);
        return Commons_2.connection;
    }

    /**
     * Closes Commons_2.connection, and with it its statements, when a query fails.
     */
    public void closeConnection() {
        try {
            if (Commons_2.connection != null) {
                Commons_2.connection.close();
            }
        } catch (SQLException e) {
            // The query's own error is the one shown.
        }
    }
}
