/*
 * Names the four tables a conversation delete changes, so that notifyQueries reaches listeners on
 * each of them.
 */
package app.database.queries

internal object ConversationDeleteTableEmitter {
    fun emitTableNames(emit: (String) -> Unit) {
        emit("TblConversation")
        emit("TblConversationMessage")
        emit("TblConversationMessageOffer")
        emit("TblConversationMessageSearchParameter")
    }
}
