/*
 * Declares index-based binding of long, string and blob parameters.
 */
package database;

public interface Statement {

    void bindLong(int i, Long value);

    void bindString(int i, String value);

    void bindBlob(int i, byte[] bytes);

}
