package app.chat

import app.data2.AnalyticsContext
import app.errors2.logThrowableWithDefaults
import app.support.util.SupportConversation
import com.teldevo.feature.supportchat.SupportChatErrorCategory
import com.teldevo.sdk.model.error.ModelError
import support.conversation.message.Message2

/**
 * Maps a [Message2] of this conversation to an [AnalyticsContext] safely.
 *
 * If the conversion fails due to a [ModelError], the error is logged and null is returned.
 *
 * @param message The message to be converted.
 * @return An [AnalyticsContext] representing the message, or null if conversion fails.
 */
fun SupportConversation.toItemOrNull(
    message: Message2?,
): AnalyticsContext? {
    // Only ModelError is caught and logged. Any other exception from buildTrackingEvent reaches
    // the caller, and a null message is passed on as is.
    return try {
        buildTrackingEvent(message)
    } catch (e: ModelError) {
        e.logThrowableWithDefaults(SupportChatErrorCategory.sdk)
        null
    }
}
