/*
 * Gives any KClass access to the single shared DatabaseSchema and to a new AppDatabaseImpl over a
 * supplied driver. Neither member reads the receiver.
 */
package app.database

import app.database.queries.AppDatabase
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

val KClass<*>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = AppDatabaseImpl.DatabaseSchema

fun KClass<*>.newAppDatabase(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
