/*
 * Reports wish-list actions on an offer to analytics through Tracker. Each add or remove sends a
 * pair of events: a screen event with a category and action and a favourite event. The add pair
 * carries calendar, location, offer-details and offer-analytics contexts plus the repository's
 * first wish-list analytics. The remove pair carries only the offer-analytics context and is
 * repeated for each analytics entry collected for the offer. Opening the preference modal sends
 * one favourite cluster event.
 */
package app.ui.common

import app.context2.CalendarContext
import app.context2.LocationContext
import app.context2.OfferAnalyticsContext
import app.context2.OfferDetailsContext
import app.tracking.Tracker
import com.teldevo.data.user.WishListAnalyticsHelper
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen

class WishListTracker(
    private val tracker: Tracker,
    private val wishList: WishListRepository
) {

    /**
     * A null params is passed straight to the calendar and location context builders.
     */
    fun trackAdd(offer: Offer, position: Int, params: SearchParams?, trackingScreen: TrackingScreen) {
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel(
                "wishlist",
                WISHLIST_ADD_ACTION
            )
            .withContext(CalendarContext.fromSearchParams(params))
            .withContext(LocationContext.fromSearchParams(params))
            .withContext(OfferDetailsContext.fromOffer(offer))
            .withContext(OfferAnalyticsContext.fromOffer(offer, position))
            .withWishListAnalytics(WishListAnalyticsHelper.findFirstAnalytics(wishList))
            .send()

        // This repeats the contexts of the screen event above, so both events for one add describe
        // the same offer and search. The wish-list repository is queried again here.
        tracker.trackFavourite(trackingScreen)
            .event(
                "wishlist",
                "serp",
                null,
                "add",
                "offer"
            )
            .withContext(CalendarContext.fromSearchParams(params))
            .withContext(LocationContext.fromSearchParams(params))
            .withContext(OfferDetailsContext.fromOffer(offer))
            .withContext(OfferAnalyticsContext.fromOffer(offer, position))
            .withWishListAnalytics(WishListAnalyticsHelper.findFirstAnalytics(wishList))
            .send()
    }

    fun trackRemove(offer: Offer, position: Int, trackingScreen: TrackingScreen) {
        // When the repository holds no analytics for the offer, the list is empty and no remove
        // events are sent.
        val analytics = WishListAnalyticsHelper.collectAnalyticsForOffer(wishList, offer)
        analytics.forEach { wishlistEntry ->
            tracker.trackFavourite(trackingScreen)
                .event(
                    "wishlist",
                    "serp",
                    null,
                    "remove",
                    "offer"
                )
                .withContext(OfferAnalyticsContext.fromOffer(offer, position))
                .withWishListAnalytics(wishlistEntry)
                .send()

            // This runs inside the loop, so n matching entries produce 2n events, each pair tagged
            // with one entry.
            tracker.beginScreen(trackingScreen)
                .withCategoryActionLabel(
                    "wishlist",
                    WISHLIST_REMOVE_ACTION
                )
                .withContext(OfferAnalyticsContext.fromOffer(offer, position))
                .withWishListAnalytics(wishlistEntry)
                .send()
        }
    }

    fun trackPreferenceModalOpened(offer: Offer, position: Int, trackingScreen: TrackingScreen) {
        // Unlike add and remove, this sends a single event with no wish-list analytics attached.
        tracker.trackFavourite(trackingScreen)
            .withCluster(
                "wishlist",
                "serp",
                null,
                "open",
                "preference_modal"
            )
            .withContext(OfferAnalyticsContext.fromOffer(offer, position))
            .send()
    }

    companion object {
        private const val WISHLIST_ADD_ACTION = "wishlist_add"
        private const val WISHLIST_REMOVE_ACTION = "wishlist_remove"
    }
}
