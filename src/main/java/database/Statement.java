package database;

public interface Statement {

    /**
     * The boxed Long parameter accepts null.
     */
    void bindLong(int i, Long l);

    void bindString(int i, String str);

    void bindBlob(int i, byte[] bytes);

}
