/*
 * Keeps voucher rows, each with a name, an eligibility number and an optional code. insertVoucher
 * upserts a row and notifies listeners of TblExternalVoucher. get returns a deferred query that
 * finds rows by voucherName and maps them through ExternalVoucherRowFactory. getMapped accepts any
 * mapper with the same three column parameters.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class ExternalVoucherQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  public fun <T : Any> getMapped(id: String,
      mapper: (voucherName: String, voucherEligible: Long, voucherCode: String?) -> T):
      c_2<T> {
    // Positions follow the table's column order from SELECT *. Name and eligibility are required
    // and throw through !! if NULL, while voucherCode at index 2 may stay null.
    return ExternalVoucherGetQuery(id) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2)
      )
    }
  }

  public fun get(id: String): c_2<ExternalVoucherRecord> = getMapped(id,
      ExternalVoucherRowFactory)

  public fun insertVoucher(
    voucherName: String,
    voucherEligible: Long,
    voucherCode: String?
  ): Unit {
    // With OR REPLACE, a row that clashes on a unique key is overwritten rather than rejected. For
    // example, if voucherName is such a key, saving the same name again with a new code leaves one
    // row holding the new code.
    driver.execute(identifier =  -975807174, sql = """
    |INSERT OR REPLACE INTO TblExternalVoucher (voucherName, voucherEligible, voucherCode)
    |VALUES (?, ?, ?)
    """.trimMargin(), parameters = 3) {
      bindString(0, voucherName)
      bindLong(1, voucherEligible)
      // A null voucherCode is bound as SQL NULL.
      bindString(2, voucherCode)
    }
    // This holds the same identifier value as the execute call above, written with a space after
    // the minus sign.
    notifyQueries(- 975807174, ExternalVoucherTableEmitter)
  }

  private inner class ExternalVoucherGetQuery<out T : Any> internal constructor(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : c_2<T>(mapper) {
    /**
     * The id parameter is compared with the voucherName column; there is no separate id column in
     * this filter.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-975818706, """
    |SELECT *
    |FROM TblExternalVoucher r
    |WHERE voucherName = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, id)
    }

    public override fun toString(): String = "ExternalVoucher.sq:get"
  }

  // Reports the tables touched by an insert so that listening queries are refreshed.
  private object ExternalVoucherTableEmitter : Function1<(String) -> Unit, Unit> {
    public override fun invoke(func: (String) -> Unit): Unit = emitTables(func)

    public fun emitTables(func: (String) -> Unit): Unit {
      func("TblExternalVoucher")
    }
  }

  private object ExternalVoucherRowFactory : Function3<String, Long, String?,
      ExternalVoucherRecord> {
    public override fun invoke(
      voucherName: String,
      voucherEligible: Long,
      voucherCode: String?
    ): ExternalVoucherRecord = create(voucherName, voucherEligible, voucherCode)

    public fun create(
      voucherName: String,
      voucherEligible: Long,
      voucherCode: String?
    ): ExternalVoucherRecord = ExternalVoucherRecord(voucherName, voucherEligible, voucherCode)
  }
}
