package app.database2;

import database.Database;

public abstract class GlobalHolder {
    private static Database sharedInstance;

    /**
     * Returns null until setSharedInstance has run. No lock guards the field.
     */
    public static final Database getSharedInstance() {
        return sharedInstance;
    }

    public static final void setSharedInstance(Database database) {
        sharedInstance = database;
    }
}
