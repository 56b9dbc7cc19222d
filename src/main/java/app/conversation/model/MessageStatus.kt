/*
 * Message lifecycle states; a new user message starts as UNSENT.
 */
package app.conversation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MessageStatus : Parcelable {
    UNSENT,
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
}
