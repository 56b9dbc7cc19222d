package com.teldevo.feature.conversation.feedback

import app.screen.BaseEvent

/**
 * Forwards UI events to the view model.
 */
class EventProcessor(
    private val receiver: ConversationFeedbackViewModel
) : (BaseEvent) -> Unit {
    override fun invoke(event: BaseEvent) {
        receiver.dispatchEvent(event)
    }
}
