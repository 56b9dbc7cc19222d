/*
 * Holds one support conversation tied to an offer id; close and live-agent timestamps may be null,
 * while the open timestamp is required.
 */
package app.database.queries

data class SupportConversationRecord (
    val convId: String,
    val offerId: String,
    val openTimestamp: Long,
    val closeTimestamp: Long?,
    val liveAgentTimestamp: Long?
) {
    override fun toString(): String =
        "TblSupportConversation(convId=$convId, offerId=$offerId, openTimestamp=$openTimestamp, " +
            "closeTimestamp=$closeTimestamp, liveAgentTimestamp=$liveAgentTimestamp)"
}
