/*
 * Wraps a SqlDriver; every read of database builds a new AppDatabase over it.
 */
package app.database2

import app.database.queries.AppDatabase
import app.cash.sqldelight.db.SqlDriver

class DatabaseHolder(private val sqlDriver: SqlDriver) {
    val database: AppDatabase
        get() = AppDatabase(sqlDriver)
}
