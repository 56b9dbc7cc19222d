/*
 * Keeps consent items per integration and consent group in TblConsentItem. insertItem upserts one
 * item and deleteAll empties the table, and both notify listeners keyed on TblConsentItem.
 * getAllMapped returns a listenable Query registered on that table, so an active listener re-runs
 * the full select after either write.
 */
package app.database.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class ConsentItemQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    fun deleteAll() {
        // Clears every row in one statement. The parameter count is 0 because the SQL has no
        // placeholders, so no binder is passed.
        driver.execute(-1531692293, """DELETE FROM TblConsentItem""", 0)
        notifyQueries(-1531692293) { emit ->
            emit("TblConsentItem")
        }
    }

    fun getAll(): Query<TblConsentItem> = getAllMapped { integration, consentGroup,
        status, isReadOnly, timestampInMs ->
        TblConsentItem(
            integration,
            consentGroup,
            status,
            isReadOnly,
            timestampInMs
        )
    }

    /**
     * The key array names TblConsentItem, which ties this query to the notifyQueries calls in
     * insertItem and deleteAll. Columns are read by position, and status and isReadOnly come back
     * as raw Long values.
     */
    fun <T : Any> getAllMapped(mapper: (
        integration: String,
        consentGroup: String,
        status: Long,
        isReadOnly: Long,
        timestampInMs: Long,
    ) -> T): Query<T> = Query(950364036, arrayOf("TblConsentItem"), driver,
            "ConsentItem.sq", "get", """
            |SELECT *
            |FROM TblConsentItem
            """.trimMargin()) { cursor ->
            mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!, cursor.getLong(4)!!)
        }

    fun insertItem(
        integration: String,
        consentGroup: String,
        status: Long,
        isReadOnly: Long,
        timestampInMs: Long,
    ) {
        driver.execute(
            identifier = 950375568,
            sql = """
            |INSERT OR REPLACE INTO TblConsentItem (integration, consentGroup, status, isReadOnly, timestampInMs)
            |VALUES (?, ?, ?, ?, ?)
            """.trimMargin(),
            parameters = 5
        ) {
            bindString(0, integration)
            bindString(1, consentGroup)
            bindLong(2, status)
            bindLong(3, isReadOnly)
            bindLong(4, timestampInMs)
        }
        notifyQueries(950375568) { emit ->
            emit("TblConsentItem")
        }
    }
}
