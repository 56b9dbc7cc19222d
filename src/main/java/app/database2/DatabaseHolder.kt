package app.database2

import app.database.queries.AppDatabase
import database.Database

class DatabaseHolder(private val sqlDriver: Database) {
    /**
     * Each access builds a new AppDatabase over the same driver.
     */
    val database: AppDatabase
        get() = AppDatabase(sqlDriver)
}
