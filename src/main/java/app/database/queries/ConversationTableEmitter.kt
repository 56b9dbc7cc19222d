/*
 * Names only TblConversation as changed, for the notification after a conversation insert.
 */
package app.database.queries

internal object ConversationTableEmitter {
    fun emitTableName(emit: (String) -> Unit) {
        emit("TblConversation")
    }
}
