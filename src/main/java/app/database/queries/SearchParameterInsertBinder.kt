/*
 * Holds the four insert values and binds them by zero-based index to the placeholders for msgId,
 * name, type and value, in that order.
 */
package app.database.queries

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SearchParameterInsertBinder(
    private val msgId: String,
    private val name: String,
    private val type: Long,
    private val value_: String
) {
    fun bindParameters(statement: SqlPreparedStatement) {
        statement.bindString(0, msgId)
        statement.bindString(1, name)
        statement.bindLong(2, type)
        statement.bindString(3, value_)
    }
}
