package app.db

import database.DbResult
import database.Driver
import database.RowReader

/**
 * A query run through a [Driver].
 * @property identifier An identifier of the query.
 * @property queryKeys The keys of the query.
 * @property driver The driver that runs the query.
 * @property fileName A file name, shown by [toString].
 * @property label A label, shown by [toString].
 * @property query The SQL of the query.
 */
internal class DriverQuery<out T : Any> internal constructor(
  private val identifier: Int,
  private val queryKeys: Array<String>,
  private val driver: Driver,
  private val fileName: String,
  private val label: String,
  private val query: String,
  mapper: (RowReader) -> T
) : MappedQuery<T>(mapper) {

  /**
   * Runs [query] through [driver] and hands its cursor to [mapper].
   *
   * @param mapper A lambda reading the [RowReader] into a [DbResult].
   */
  override fun <T> execute(mapper: (RowReader) -> DbResult<T>): DbResult<T> =
    driver.executeWithCallback(identifier, query, mapper, parameters = 0, binders = null)

  /**
   * The string representation of the query.
   */
  public override fun toString(): String = "$fileName:$label"
}
