/*
 * Sealed Parcelable base for the user and AI messages persisted.
 */
package app.conversation.model

import android.os.Parcelable

sealed class ConversationMessage : Parcelable {
    abstract val id: String
    abstract val timestampMs: Long
    abstract val status: MessageStatus
}
