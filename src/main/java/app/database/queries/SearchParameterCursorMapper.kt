package app.database.queries

import app.cash.sqldelight.db.SqlCursor

/**
 * Converts one search parameter row into the caller's type by reading columns 0 to 4 by position;
 * a null in any column throws.
 */
internal class SearchParameterCursorMapper<out T : Any>(
    private val mapper: (id: Long, msgId: String, name: String, type: Long, value_: String) -> T
) {
    fun mapRow(cursor: SqlCursor): T {
        return mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)!!
        )
    }
}
