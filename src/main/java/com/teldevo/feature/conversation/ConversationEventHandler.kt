/*
 * Turns thumbs-up and thumbs-down clicks on AI messages into rating calls. Each click records
 * analytics and launches one rating call in the given scope. A new negative rating also opens the
 * feedback screen. Clicking a rating the message already has sends null, which clears it. Clicks
 * that arrive while the previous rating call is still running are dropped.
 */
package com.teldevo.feature.conversation

import app.chat2.ConversationListController
import app.base2.Route
import app.config2.IntentFactory
import app.conversation.model.Rating2
import app.screen.BaseEvent
import com.teldevo.feature.conversation.feedback.ConversationFeedbackScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ConversationEventHandler(
    private val conversationProvider: ConversationListController,
    private val analytics: ConversationAnalytics,
    private val coroutineScope: CoroutineScope,
    private val navigate: (Route) -> Unit,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) {

    /**
     * Job of the last rating call; handleEvent ignores events while it is active, so only one
     * rating call runs at a time.
     */
    private var pendingJob: Job? = null

    fun handleEvent(event: BaseEvent) {
        if (pendingJob?.isActive == true) {
            return
        }

        val target: ConversationViewModel.ConversationAiText?
        val rating: Rating2?
        when (event) {
            is ConversationViewModel.ConversationEvent.PositiveMessageRatingClick -> {
                target = event.message
                // Toggle: a message already rated positive gets null, which clears the rating; any
                // other state gets POSITIVE.
                rating = if (target.isPositive) null else Rating2.POSITIVE
                analytics.trackPositiveRating(target)
            }
            is ConversationViewModel.ConversationEvent.NegativeMessageRatingClick -> {
                target = event.message
                // Same toggle for negative: a message already rated negative gets null.
                rating = if (target.isNegative) null else Rating2.NEGATIVE
                analytics.trackNegativeRating(target)
            }
            else -> return
        }

        pendingJob = coroutineScope.launch {
            conversationProvider.rateConversation(target.messageId, rating)
        }

        // Navigation runs right after launch and does not wait for the rating call; clearing a
        // negative rating (null) does not open feedback.
        if (rating == Rating2.NEGATIVE) {
            navigate(
                ConversationFeedbackScreen(
                    ConversationFeedbackScreen.Args(target.messageId),
                    fragmentHolderActivityIntentFactory
                )
            )
        }
    }
}
