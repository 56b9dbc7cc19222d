/*
 * Binds the conversation id to the single placeholder of the delete from TblConversation.
 */
package app.database.queries

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ConversationDeleteBinder(private val convId: String) {
    fun bindParameters(statement: SqlPreparedStatement) {
        statement.bindString(0, convId)
    }
}
