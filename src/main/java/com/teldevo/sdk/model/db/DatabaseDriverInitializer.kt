/*
 * Androidx Startup initializer that builds a SQLDelight AndroidSqliteDriver on the "model.db" file
 * and hands it to GlobalHolder.setSharedInstance, so the shared driver exists once create has run;
 * the nested callback enables foreign-key enforcement whenever a connection is configured.
 */
package com.teldevo.sdk.model.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.startup.Initializer
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.database2.GlobalHolder
import app.database.queries.AppDatabase
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

internal class DatabaseDriverInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeDatabase(context)
    }

    /**
     * With no dependencies declared, Startup does not have to run any other initializer before
     * this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()

    fun initializeDatabase(context: Context) {
        GlobalHolder.setSharedInstance(
            AndroidSqliteDriver(
                AppDatabase.schema(),
                context,
                "model.db",
                callback = OpenHelperCallback(
                    AppDatabase.schema(),
                ),
            ),
        )
    }

    /**
     * Custom [AndroidSqliteDriver.Callback], where we enable foreign keys.
     */
    class OpenHelperCallback(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        vararg migrationCallbacks: AfterVersion,
    ) : AndroidSqliteDriver.Callback(schema, *migrationCallbacks) {
        override fun onConfigure(db: SupportSQLiteDatabase) {
            super.onConfigure(db)
            // SQLite leaves foreign keys off on each new connection, so they are enabled in
            // onConfigure, before the schema is created or migrated, so that reference constraints
            // are enforced.
            db.setForeignKeyConstraintsEnabled(true)
        }
    }
}
