/*
 * Registers the app's model database with DatabaseRegistry when androidx.startup runs this
 * initializer. The database opens the file model.db through a callback that turns on foreign-key
 * enforcement for each connection.
 */
package com.teldevo.model.db

import android.content.Context

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.startup.Initializer

import g.a_2
import g.f_2

import h.d_2

import dbregistry.DatabaseRegistry

@Suppress("UNUSED")
internal class DatabaseDriverInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeDatabase(context)
    }

    /**
     * The list is empty, so androidx.startup need not run any other initializer before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    fun initializeDatabase(context: Context) {
        val schemaInfo = DatabaseProvider.schemaInfo()
        // The callback gets its own schemaInfo() result, not the one passed to d_2 below.
        val callbackSchemaInfo = DatabaseProvider.schemaInfo()
        val callback = DatabaseCallback(callbackSchemaInfo)

        DatabaseRegistry.register(
            d_2(
                schemaInfo,
                context,
                "model.db",
                callback = callback
            )
        )
    }

    // Enables foreign key enforcement on every connection
    private class DatabaseCallback(
        schemaInfo: f_2,
        vararg migrations: a_2
    ) : d_2.a_2(schemaInfo, *migrations) {
        override fun onConfigure(db: SupportSQLiteDatabase) {
            super.onConfigure(db)
            // This is set in onConfigure because SQLite does not allow foreign-key enforcement to
            // be changed inside a transaction.
            db.setForeignKeyConstraintsEnabled(true)
        }
    }
}
