package app.database

import app.database.queries.AppDatabase
import kotlin.reflect.d_2

val d_2<*>.schema: g.f_2
    get() = AppDatabaseImpl.DatabaseSchema

/**
 * Each call wraps the given driver in a new AppDatabaseImpl.
 */
fun d_2<*>.newAppDatabase(driver: g.d_2): AppDatabase = AppDatabaseImpl(driver)
