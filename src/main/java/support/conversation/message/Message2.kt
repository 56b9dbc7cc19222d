/*
 * Declares the sealed parcelable base that ErrorMessage, FeedbackMessage and IntroMessage extend,
 * requiring id, timestamp, status and suggestions.
 */
package support.conversation.message

import android.os.Parcelable

sealed class Message2 : Parcelable {

    //
    // Properties
    //

    abstract val id: String
    abstract val timestampMs: Long
    abstract val status: MessageStatus
    abstract val suggestions: List<SupportMessage>
}
