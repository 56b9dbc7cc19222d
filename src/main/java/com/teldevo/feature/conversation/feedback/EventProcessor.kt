package com.teldevo.feature.conversation.feedback

import com.teldevo.feature.shared.base.mvi.BaseMviEvent

/**
 * Forwards UI events to the view model.
 */
class EventProcessor(
    private val receiver: ConversationFeedbackViewModel
) : (BaseMviEvent) -> Unit {
    override fun invoke(event: BaseMviEvent) {
        receiver.process(event)
    }
}
