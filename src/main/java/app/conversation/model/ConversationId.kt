/*
 * Parcelable wrapper for the string key stored as conversation id.
 */
package app.conversation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationId(val value: String) : Parcelable
