/*
 * Sends support-chat analytics events through a Tracker, each tagged with this instance's screen
 * and, when a message is passed, the conversation context found for it. Every public method goes
 * through trackEvent, which uses the support_chat category. Agent escalation and chat end are
 * recorded in sentEvents, so each is sent at most once per instance. The other events are sent on
 * every call.
 */
package app.chat

import app.mapping.ConversationMapper
import app.tracking.NamedContext
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import support.conversation.message.Message2

class SupportChatTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val supportConversationProvider: SupportConversationProvider
) {
    // Events that are tracked only once per tracker instance
    private val sentEvents: MutableSet<String> = mutableSetOf()

    /**
     * Gives null when the provider finds no conversation item; otherwise the item is converted by
     * ConversationMapper.
     */
    private fun resolveConversation(message: Message2?): NamedContext? {
        return supportConversationProvider.findConversationItem(message)?.let(ConversationMapper::map)
    }

    /**
     * With only event set, this sends a tap whose label is event, with no property and no context.
     */
    private fun trackEvent(
        tracker: Tracker,
        action: String = "tap",
        event: String? = null,
        detail: String? = null,
        message: Message2? = null,
    ) {
        tracker.beginScreen(trackingScreen)
            .event(category = "support_chat", action = action, label = event, property = detail)
            .withContext(resolveConversation(message))
            .send()
    }

    fun trackAgentEscalation(message: Message2?) {
        // The key is added before sending, so later calls on this instance send nothing.
        if (!sentEvents.contains("agent_escalation")) {
            sentEvents += "agent_escalation"
            trackEvent(tracker, action = "intent", event = "agent_escalation", message = message)
        }
    }

    fun trackChatEnded() {
        if (!sentEvents.contains("chat_ended")) {
            sentEvents += "chat_ended"
            trackEvent(tracker, action = "intent", event = "chat_ended")
        }
    }

    fun trackClearChat() = trackEvent(tracker, event = "clear_chat")

    fun trackCloseChat() = trackEvent(tracker, event = "close_chat")

    fun trackContactForm() = trackEvent(tracker, event = "contact_form")

    fun trackContactSupport() = trackEvent(tracker, event = "contact_support")

    /**
     * Success and failure share the resolution_status label and differ only in the property.
     */
    fun trackResolutionFailure() = trackEvent(tracker, event = "resolution_status", detail = "failure")

    fun trackResolutionSuccess() = trackEvent(tracker, event = "resolution_status", detail = "success")

    fun trackSendMessage(message: Message2?) = trackEvent(tracker, event = "send_message", message = message)

    fun trackNewChat() = trackEvent(tracker, event = "new_chat")

    fun trackSuggestedMessage(message: Message2?) =
        trackEvent(tracker, event = "send_message", detail = "suggested_message", message = message)
}
