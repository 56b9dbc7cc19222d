/*
 * Holds the four insert values and binds them by zero-based index to the four placeholders of the
 * conversation INSERT, in column order; a null listId or closeTimestamp is bound as SQL NULL.
 */
package app.database.queries

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ConversationInsertBinder(
    private val convId: String,
    private val listId: String?,
    private val openTimestamp: Long,
    private val closeTimestamp: Long?
) {
    fun bindParameters(statement: SqlPreparedStatement) {
        statement.bindString(0, convId)
        statement.bindString(1, listId)
        statement.bindLong(2, openTimestamp)
        statement.bindLong(3, closeTimestamp)
    }
}
