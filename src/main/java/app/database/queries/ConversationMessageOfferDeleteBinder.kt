/*
 * Binds the conversation id to the placeholder in the offer delete's msgId subquery.
 */
package app.database.queries

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ConversationMessageOfferDeleteBinder(private val convId: String) {
    fun bindParameters(statement: SqlPreparedStatement) {
        statement.bindString(0, convId)
    }
}
