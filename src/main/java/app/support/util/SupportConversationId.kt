/*
 * Parcelable wrapper for a conversation id string. SupportConversation rejects an empty value.
 */
package app.support.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportConversationId(
    val value: String
) : Parcelable
