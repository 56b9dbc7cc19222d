/*
 * Reads and writes rows of TblCache through a SqlDriver. insertCache upserts an id, timestamp and
 * byte payload, then notifies listeners keyed on TblCache. getCacheEntryMapped wraps a lookup by
 * id in GetCacheQuery and passes each cursor row to a caller's mapper, and getCacheEntry uses that
 * lookup to build TblCache rows.
 */
package app.database.queries

import app.cash.sqldelight.ExecutableQuery as Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class CacheQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    fun <T : Any> getCacheEntryMapped(id: String, mapper: (
        id: String,
        timestamp: Long,
        rawData: ByteArray
    ) -> T): Query<T> {
        // Columns are read by position, so TblCache must keep the column order id, timestamp,
        // rawData. A NULL in any of these columns fails at the !! assertion.
        return GetCacheQuery(id) { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getLong(1)!!,
                cursor.getBytes(2)!!
            )
        }
    }

    fun getCacheEntry(id: String): Query<TblCache> {
        return getCacheEntryMapped(id) { id_, timestamp, rawData ->
            TblCache(
                id_,
                timestamp,
                rawData
            )
        }
    }

    fun insertCache(
        id: String,
        timestamp: Long,
        rawData: ByteArray,
    ) {
        driver.execute(
            identifier = 313785467,
            sql = """
            |INSERT OR REPLACE INTO TblCache (id, timestamp, rawData)
            |VALUES (?, ?, ?)
            """.trimMargin(),
            parameters = 3
        ) {
            bindString(0, id)
            bindLong(1, timestamp)
            bindBytes(2, rawData)
        }
        // This runs after the write so that listeners registered on TblCache re-query and see the
        // new row.
        notifyQueries(313785467) { emit ->
            emit("TblCache")
        }
    }

    /**
     * This is an ExecutableQuery rather than a listenable Query, so a caller runs it once and does
     * not get re-runs from notifyQueries.
     */
    private inner class GetCacheQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(313773935, """
            |SELECT *
            |FROM TblCache
            |WHERE id = ?
            """.trimMargin(), mapper, 1) {
                bindString(0, id)
            }
        override fun toString(): String = "Cache.sq:get"
    }
}
