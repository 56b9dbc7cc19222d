/*
 * Keeps one static SqlDriver; getSharedInstance returns null until setSharedInstance runs, and
 * each later set replaces the stored driver.
 */
package app.database2;

import app.cash.sqldelight.db.SqlDriver;

public abstract class GlobalHolder {
    private static SqlDriver sharedInstance;

    public static final SqlDriver getSharedInstance() {
        return sharedInstance;
    }

    public static final void setSharedInstance(SqlDriver database) {
        sharedInstance = database;
    }
}
