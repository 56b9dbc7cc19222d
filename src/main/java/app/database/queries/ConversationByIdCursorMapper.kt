/*
 * Converts one row of the by-id conversation query into the caller's type by reading columns 0 to
 * 3 by position; a null in column 0 or 2 throws.
 */
package app.database.queries

import app.cash.sqldelight.db.SqlCursor

internal class ConversationByIdCursorMapper<out T : Any>(
    private val mapper: (convId: String, listId: String?, openTimestamp: Long, closeTimestamp: Long?) -> T
) {
    fun mapRow(cursor: SqlCursor): T {
        return mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getLong(2)!!,
            cursor.getLong(3)
        )
    }
}
