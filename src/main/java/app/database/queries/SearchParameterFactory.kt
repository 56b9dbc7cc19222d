/*
 * Builds the default TblConversationMessageSearchParameter result, passing all five column values
 * through unchanged.
 */
package app.database.queries

internal object SearchParameterFactory {
    fun createSearchParameter(
        id: Long,
        msgId: String,
        name: String,
        type: Long,
        value_: String
    ) = TblConversationMessageSearchParameter(id, msgId, name, type, value_)
}
