/*
 * Sends the conversational-AI analytics through the injected Tracker: message lifecycle events,
 * user ratings and offer impressions. Message events and ratings go out as view events on the
 * injected screen with a category, action and label. Message events carry the context of the
 * conversation the list controller currently holds, while ratings and impressions use the context
 * of the passed AnalyticsSource. Offer impressions are wrapped in ConversationOfferImpression and
 * handed to the impressions tracker, which the init block binds to the screen first. Welcome and
 * session-end events are deduplicated by remembering the last message id reported for each.
 */
package com.teldevo.feature.conversation

import app.chat2.ConversationListController
import app.mapping.ConversationMapper
import com.teldevo.feature.conversation.ConversationViewModel.AnalyticsSource
import com.teldevo.feature.conversation.ConversationViewModel.ConversationItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import app.di.AppConfig
import app.tracking.screen.ScreenTracker
import app.tracking.EventParam
import app.tracking.list.ScreenImpressionsTracker
import app.context2.OfferAnalyticsContext
import app.tracking.InternalEvent
import app.tracking.NamedContext
import app.tracking.Tracker
import app.tracking.impression.VisibilityState
import javax.inject.Inject

internal class ConversationAnalytics @Inject constructor(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val impressionsTrackerProxy: ScreenImpressionsTracker,
    private val localConfig: AppConfig,
    private val conversationProvider: ConversationListController
) {
    init {
        // Binds the screen once per instance, before any impression can reach emitEvent.
        impressionsTrackerProxy.trackScreen(trackingScreen)
    }
    /**
     * Maps an event key ("welcome" or "session_end") to the last message id reported under it.
     * Only the latest id per key is kept, so an id that comes back after a different one is
     * reported again: welcome for A, then B, then A sends three events.
     */
    private val sentMessages = mutableMapOf<String, String>()

    /**
     * Recomputed on every read, so each message event carries the conversation that is current at
     * send time. It is null when the controller has no current model.
     */
    private val conversationContext: NamedContext?
        get() {
            return conversationProvider.getCurrentConversationModel()?.let { ConversationMapper.toTrackingContext(it) }
        }

    /**
     * True only when this exact id was the last one recorded under the key; a key with nothing
     * recorded gives false.
     */
    private fun isSameAsLast(trackingEventName: String, messageId: String): Boolean {
        val lastMessageId = sentMessages[trackingEventName]
        return (lastMessageId != null && lastMessageId == messageId)
    }

    fun trackClear() {
        tracker.trackMessageEvent("conversation_clear")
    }

    fun trackHistory() {
        tracker.trackMessageEvent("message_history")
    }

    fun trackSent() {
        tracker.trackMessageEvent("message_sent")
    }

    fun trackNegativeRating(analyticsHolder: AnalyticsSource) {
        trackRating(tracker, analyticsHolder, "negative")
    }

    /**
     * Builds the impression from the offer, its adapter position, the configured impression delay
     * and the holder's mapped context, which is null when the holder has none. It then passes the
     * impression to the impressions tracker with the visibility state.
     */
    suspend fun trackOfferImpression(
        visibilityState: VisibilityState,
        searchFeedIndex: SearchFeedIndex,
        analyticsHolder: AnalyticsSource,
        offer: Offer,
        adapterPosition: Int
    ) {
        val impression = ConversationOfferImpression(
            searchFeedIndex,
            offer,
            adapterPosition,
            localConfig.searchListImpressionDelayMillis,
            analyticsHolder.analyticsContext?.let { ConversationMapper.toTrackingContext(it) }
        )
        impressionsTrackerProxy.emitEvent(
            visibilityState,
            impression,
        )
    }

    fun trackPositiveRating(analyticsHolder: AnalyticsSource) {
        trackRating(tracker, analyticsHolder, "positive")
    }

    fun trackSessionEnd(item: ConversationItem) {
        // The id is recorded before sending, so repeated calls for the same message send a single
        // event.
        if (!isSameAsLast("session_end", item.messageId)) {
            sentMessages["session_end"] = item.messageId
            // Both automatic messages are sent as "message_received", with the message kind as the
            // label.
            tracker.trackMessageEvent("message_received", "session_end")
        }
    }

    fun trackWelcome(item: ConversationItem) {
        if (!isSameAsLast("welcome", item.messageId)) {
            sentMessages["welcome"] = item.messageId
            tracker.trackMessageEvent("message_received", "welcome")
        }
    }

    /**
     * One offer impression under the ScreenTracker contract. As a data class, two impressions
     * built from equal fields compare equal.
     */
    data class ConversationOfferImpression(
        private val searchFeedIndex: SearchFeedIndex,
        private val offer: Offer,
        private val position: Int,
        private val delay: Int,
        private val conversationContext: NamedContext?,
    ) : ScreenTracker {
        override fun getPosition(): Int {
            return delay
        }

        override fun getScreenName(): String {
            return searchFeedIndex.sectionId.plus(searchFeedIndex.offerId)
        }

        /**
         * The tracking title becomes the category, and the feed section id is sent as the source
         * group beside the offer and conversation contexts.
         */
        override fun trackScreen(tracker: Tracker, screen: TrackingScreen, trackingTitle: String?) {
            tracker.trackEvent(InternalEvent.IMPRESSION, screen)
                .category(trackingTitle)
                .withOfferId(offer.id)
                .withContext(OfferAnalyticsContext.fromOffer(offer, position))
                .withContext(conversationContext)
                .withParam(EventParam.SOURCE_GROUP, searchFeedIndex.sectionId)
                .send()
        }
    }

    /**
     * Every rating uses category "conversational_ai_message" and action "user_rating", with
     * "positive" or "negative" as the label.
     */
    private fun trackRating(
        tracker: Tracker,
        analyticsHolder: AnalyticsSource,
        rating: String
    ) {
        tracker.trackView(trackingScreen)
            .withCategoryActionLabel(
                "conversational_ai_message",
                "user_rating",
                rating
            )
            .withContext(
                analyticsHolder.analyticsContext?.let { ConversationMapper.toTrackingContext(it) }
            )
            .send()
    }

    /**
     * Uses category "conversational_ai" with an optional label. An explicit context would take
     * precedence, but no caller in this class passes one, so every message event uses the current
     * conversation context.
     */
    private fun Tracker.trackMessageEvent(eventType: String, value: String? = null, context: NamedContext? = null) {
        trackView(trackingScreen)
            .withCategoryActionLabel(
                "conversational_ai",
                eventType,
                value)
            .withContext(context ?: conversationContext)
            .send()
    }
}
