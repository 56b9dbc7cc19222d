/*
 * Stores and reads back one timestamp per csat identifier. insertCsat upserts a row and then
 * notifies listeners of TblCsat. get builds a deferred single-parameter query whose rows become
 * CsatRecord through CsatRowFactory, while getMapped can turn them into any other type.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class CsatQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  public fun <T : Any> getMapped(id: String, mapper:
      (csatId: String, lastUsedMillis: Long) -> T): c_2<T> {
    // SELECT * returns columns by position, so the table's column order must match this mapper:
    // index 0 is csatId and index 1 is lastUsedMillis. Each !! throws if that column is NULL.
    return CsatGetQuery(id) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getLong(1)!!
      )
    }
  }

  public fun get(id: String): c_2<CsatRecord> = getMapped(id, CsatRowFactory)

  public fun insertCsat(csatId: String, timeStamp: Long): Unit {
    // OR REPLACE overwrites a row that clashes on a unique key instead of failing. For example, if
    // csatId is such a key, two calls with the same id leave one row holding the second timestamp.
    driver.execute(identifier =  900424840, sql = """
    |INSERT OR REPLACE INTO TblCsat (csatId, lastUsedMillis)
    |VALUES (?, ?)
    """.trimMargin(), parameters = 2) {
      bindString(0, csatId)
      bindLong(1, timeStamp)
    }
    // This runs only after the write has completed, so listeners on TblCsat re-query and see the
    // new row.
    notifyQueries(900424840, CsatTableEmitter)
  }

  private inner class CsatGetQuery<out T : Any> internal constructor(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : c_2<T>(mapper) {
    /**
     * The SQL runs only when execute is called and binds id afresh each time, so the same query
     * object can be executed again.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(900413308, """
    |SELECT *
    |FROM TblCsat r
    |WHERE csatId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, id)
    }

    public override fun toString(): String = "Csat.sq:get"
  }

  // Reports the tables touched by an insert so that listening queries are refreshed.
  private object CsatTableEmitter : Function1<(String) -> Unit, Unit> {
    public override fun invoke(func: (String) -> Unit): Unit = emitTables(func)

    public fun emitTables(func: (String) -> Unit): Unit {
      func("TblCsat")
    }
  }

  private object CsatRowFactory : Function2<String, Long, CsatRecord> {
    public override fun invoke(csatId: String, lastUsedMillis: Long): CsatRecord =
        create(csatId, lastUsedMillis)

    public fun create(csatId: String, lastUsedMillis: Long): CsatRecord = CsatRecord(csatId, lastUsedMillis)
  }
}
