package app.db

import database.DbResult
import database.RowReader

/**
 * A query whose rows are turned into values by [mapper].
 */
public abstract class Query<out T : Any>(public val mapper: (RowReader) -> T) {
  /**
   * Runs the query and hands its cursor to [mapper], returning what [mapper] returns.
   *
   * @param mapper A lambda reading the [RowReader] into a [DbResult].
   */
  public abstract fun <T> execute(mapper: (RowReader) -> DbResult<T>): DbResult<T>

  /**
   * Executes [execute] with [mapper] as the transformation and returns all the results as a [List].
   */
  public fun executeAsList(): List<T> = execute { cursor ->
    val list = mutableListOf<T>()
    // Each next() moves to the following row; mapper reads the current row, and the loop ends when
    // next() returns false.
    while (cursor.next().value) {
      list.add(mapper(cursor))
    }
    DbResult.Value(list)
  }.value

  /**
   * Returns the single result; throws if there is none.
   */
  public fun executeAsOne(): T = executeAsOneOrNull() ?: throw NullPointerException("ResultSet returned null for $this")

  /**
   * Returns the single result, or null if there are no rows; throws if there is more than one row.
   */
  public fun executeAsOneOrNull(): T? = execute { cursor ->
    if (cursor.next().value) {
      val result = mapper(cursor)
      // Advances once more only to detect a second row; check throws IllegalStateException if one
      // exists.
      val extraRows = cursor.next().value
      check(!extraRows) { "ResultSet returned more than 1 row for $this" }

      DbResult.Value(result)
    } else {
      // No rows gives null, which executeAsOne turns into a NullPointerException.
      DbResult.Value(null)
    }
  }.value
}
