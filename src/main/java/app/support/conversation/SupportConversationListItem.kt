/*
 * Parcelable entry pairing a conversation id with its creation timestamp, which the repository
 * stores as the open timestamp.
 */
package app.support.conversation

import android.os.Parcelable
import app.support.util.SupportConversationId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportConversationListItem(
    val conversationId : SupportConversationId,
    val creationTimestampInMs: Long,
) : Parcelable
