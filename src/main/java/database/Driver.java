/*
 * Declares opening, paged querying by offset and limit, and version lookup.
 */
package database;

public interface Driver {

	Cursor open(Database database);

	Cursor query(Database database, long offset, long limit, Query... queries);

	long getVersion();
}
