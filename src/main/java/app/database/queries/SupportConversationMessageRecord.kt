/*
 * Holds one support message, tied to its conversation by convId, with required status, timestamp,
 * type and text, plus nullable queue, wait, code and name fields; toString labels it
 * TblSupportConversationMessage.
 */
package app.database.queries

data class SupportConversationMessageRecord (
    val msgId: String,
    val convId: String,
    val status: Long,
    val timestamp: Long,
    val msgTypeId: Long,
    val msg: String,
    val priraRaId: String?,
    val priraRaType: Long?,
    val queuePosition: Long?,
    val waitTime: Long?,
    val code: String?,
    val name: String?
) {
    override fun toString(): String =
        "TblSupportConversationMessage(msgId=$msgId, convId=$convId, status=$status, timestamp=$timestamp, " +
            "msgTypeId=$msgTypeId, msg=$msg, priraRaId=$priraRaId, priraRaType=$priraRaType, " +
            "queuePosition=$queuePosition, waitTime=$waitTime, code=$code, name=$name)"
}
