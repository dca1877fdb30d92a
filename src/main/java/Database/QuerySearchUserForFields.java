/*
 * Contract for loading a single User by its integer id.
 */
package Database;

import Object.User;

public interface QuerySearchUserForFields {
	User searchUserForFields(Integer id);
}
