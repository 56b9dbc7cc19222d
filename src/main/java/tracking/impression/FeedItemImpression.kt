/*
 * Sends one analytics impression for a chat/feed item, choosing the event shape from the item's
 * type flags. trackScreen is the entry point: it checks the flags in order, casts the item to the
 * matching model class and calls one private helper. Most helpers start a screen event with a
 * fixed category and action and use the item id as the offer id. Offers instead send an internal
 * IMPRESSION event that carries the caller's category and a context built from the position. Any
 * item that matches no branch is logged as a tracker error instead of being sent.
 */
package tracking.impression

import app.chat.model.ChatItem
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context2.OfferAnalyticsContext
import app.context2.StoryElementTracking
import app.errors2.HtgErrorUtils as ErrorUtils
import app.feed.model.OrderCacheKey
import app.feed.model.TopLocationItem
import app.tracking.screen.ScreenTracker
import app.story.StoryElementItem
import app.tracking.InternalEvent
import app.tracking.Tracker

/**
 * position feeds only the offer analytics context, while delay is what getPosition reports to the
 * screen tracking contract.
 */
data class FeedItemImpression(
    private val item: ChatItem,
    private val position: Int,
    private val delay: Int,
) : ScreenTracker {

    /**
     * screenName in the helpers below reads this value through Kotlin's property syntax, so those
     * events use the item id as their offer id.
     */
    override fun getScreenName(): String =
        item.id.toString()

    override fun getPosition(): Int = delay

    /**
     * The first matching branch wins. Each cast assumes the type flag agrees with the runtime
     * class, or the cast throws ClassCastException. A top-location item on any screen other than
     * FRONT_DOOR or SEARCH falls through to the error log.
     */
    override fun trackScreen(tracker: Tracker, screen: TrackingScreen, category: String?) {
        when {
            (item.type.isOffer()) -> trackOfferImpression(
                item as OfferItem,
                tracker,
                screen,
                category
            )
            (item.type.isOrder()) -> trackBookingImpression(item as OrderCacheKey, tracker, screen)
            (item.type.isInlineFilters()) -> trackInlineFiltersImpression(tracker, screen)
            (item.type.isRateApp()) -> trackRateAppImpression(tracker, screen)
            (item.type.isTopLocation() && screen == TrackingScreen.FRONT_DOOR) -> trackPopularDestinationImpression(
                item as TopLocationItem,
                tracker,
                screen
            )
            (item.type.isTopLocation() && screen == TrackingScreen.SEARCH) -> trackPopularDestinationsSerpImpression(
                item as TopLocationItem,
                tracker,
                screen
            )
            (item.type.isStoryElement()) -> trackStoryImpression(item as StoryElementItem, tracker, screen)
            else -> ErrorUtils.logThrowableWithDefaults(
                RuntimeException("The impression event was not delivered to tracking providers."),
                AppErrorCategory.tracker
            )
        }
    }

    private fun trackPopularDestinationImpression(
        element: TopLocationItem,
        tracker: Tracker,
        screen: TrackingScreen,
    ) {
        // Uses the destination's location id, not the item id, as the offer id.
        tracker.beginScreen(screen)
            .withCategoryActionLabel("front_door", "popular_destination_impression")
            .withOfferId(element.details.locationId)
            .send()
    }

    private fun trackInlineFiltersImpression(
        tracker: Tracker,
        screen: TrackingScreen,
    ) {
        tracker.beginScreen(screen)
            .withCategoryActionLabel("inline_filters", "impression")
            .withOfferId(screenName)
            .send()
    }

    private fun trackOfferImpression(
        feedItem: OfferItem,
        tracker: Tracker,
        screen: TrackingScreen,
        category: String?,
    ) {
        val offer = feedItem.offer
        // Only this branch uses the category argument; every other branch sends fixed category
        // strings. The search id comes from the feed index section.
        tracker.trackEvent(InternalEvent.IMPRESSION, screen)
            .category(category)
            .withOfferId(offer.id)
            .withContext(OfferAnalyticsContext.fromOffer(offer, position))
            .searchId(feedItem.searchFeedIndex.sectionId)
            .send()
    }

    private fun trackBookingImpression(
        booking: OrderCacheKey,
        tracker: Tracker,
        screen: TrackingScreen,
    ) {
        // Any screen other than BOOKING_UPCOMING, not only the past-bookings screen, is reported
        // as booking_previous.
        val category =
            if (screen == TrackingScreen.BOOKING_UPCOMING) "booking_upcoming" else "booking_previous"
        val location =
            if (booking.order.hasOfferData()) "offer_available" else "offer_not_available"
        // Sends four label values: the category, the action, the order status value and whether
        // the order still has offer data.
        tracker.beginScreen(screen)
            .withCategoryActionLabel(category, "booking_impression", booking.order.status().value, location)
            .withOfferId(screenName)
            .send()
    }

    private fun trackRateAppImpression(tracker: Tracker, screen: TrackingScreen) {
        tracker.beginScreen(screen)
            .withCategoryActionLabel("rate_app", "impression")
            .withOfferId(screenName)
            .send()
    }

    private fun trackPopularDestinationsSerpImpression(
        item: TopLocationItem,
        tracker: Tracker,
        screen: TrackingScreen,
    ) {
        // Search-page variant of the popular destination event, also keyed by location id.
        tracker.beginScreen(screen)
            .withCategoryActionLabel(
                "serp",
                "popular_destinations",
                "impression"
            )
            .withOfferId(item.details.locationId)
            .send()
    }

    private fun trackStoryImpression(item: StoryElementItem, tracker: Tracker, screen: TrackingScreen) {
        val storyElement = item.storyElement
        // The label carries the story element's type key and its version, so different versions of
        // one element type can be counted apart.
        val params = tracker.beginScreen(screen)
            .withCategoryActionLabel(
                "story",
                "impression",
                storyElement.storyElementType.key,
                storyElement.version
            )
        params.withContext(
            StoryElementTracking.create(
                item.storyId,
                storyElement as? BasicStoryElement,
                item.position,
                screen
            )
        )
            .withOfferId(screenName)
            .send()
    }
}
