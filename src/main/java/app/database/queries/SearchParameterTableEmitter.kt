/*
 * Names the one table a search parameter insert changes.
 */
package app.database.queries

internal object SearchParameterTableEmitter {
    fun emitTableNames(emit: (String) -> Unit) {
        emit("TblConversationMessageSearchParameter")
    }
}
