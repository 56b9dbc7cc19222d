/*
 * Declares reads of blob, string and long columns by index, plus advancing.
 */
package database;

public interface RowReader {

    byte[] getBlob(int i);

    String getString(int i);

    Long getLong(int i);

    Cursor next();

}
