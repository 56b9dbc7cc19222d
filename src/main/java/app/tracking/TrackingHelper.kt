/*
 * Turns screen and search data into tracking calls on a Tracker. sourceGroupOf maps detail screens
 * to fixed source-group strings. trackSearchOrigin sends one go_to/search event saying where a
 * search started, and trackSearchParams sends one serp event for each search filter that has a
 * value. Every send in this file chains beginScreen, withCategoryActionLabel and send in that
 * order.
 */
package app.tracking

import app.errors2.HtgErrorUtils
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen

object TrackingHelper {

    @JvmStatic
    fun sourceGroupOf(screen: TrackingScreen): String? = when (screen) {
        TrackingScreen.DETAILS -> "offer_details"
        TrackingScreen.WISHLIST_DETAILS -> "wishlist_details"
        TrackingScreen.RECENT_DETAILS -> "recent_details"
        TrackingScreen.POPULAR_DETAILS -> "popular_details"
        TrackingScreen.BOOKING_OFFER_DETAILS -> "booking_offer_details"
        TrackingScreen.OFFER_COMPARISON_DETAILS -> "serp_comparison_details"
        else -> null.apply {
            HtgErrorUtils.logThrowableWithDefaults(
                IllegalArgumentException("Can't resolve source group from: $screen"),
                CommonErrorCategory.tracking
            )
        }
    }

    @JvmStatic
    fun trackSearchOrigin(tracker: Tracker, trackingScreen: TrackingScreen, searchOrigin: SearchOrigin) {
        // UNKNOWN origins send nothing at all.
        if (searchOrigin == SearchOrigin.UNKNOWN) return
        // Origins not listed here fall through to empty strings. For example, RECENT_FD gives expl
        // "recent" and src "front_door", and NEW gives "new" with an empty src.
        val expl = when (searchOrigin) {
            SearchOrigin.NEW -> "new"
            SearchOrigin.RECENT_AUTOCOMPLETER, SearchOrigin.RECENT_FD -> "recent"
            SearchOrigin.POPULAR_FD -> "popular"
            else -> ""
        }
        val src = when (searchOrigin) {
            SearchOrigin.RECENT_AUTOCOMPLETER -> "autocompleter"
            SearchOrigin.RECENT_FD -> "front_door"
            else -> ""
        }
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel("go_to", "search", expl, src)
            .send()
    }

    @JvmStatic
    fun trackSearchParams(tracker: Tracker, screen: TrackingScreen, params: SearchParams?) {
        // A null params value, or a null result from read(), sends nothing.
        if (params != null) {
            val rSearchParams = params.read()
            // Each non-null field sends its own event, so one call sends up to five. For example,
            // if only adults and pets are set, "searched_adults" and then "searched_pets" are
            // sent.
            rSearchParams?.let { pReader ->
                pReader.adults?.let {
                    tracker
                        .beginScreen(screen)
                        .withCategoryActionLabel("serp", "searched_adults", it)
                        .send()
                }
                pReader.children?.let {
                    tracker
                        .beginScreen(screen)
                        .withCategoryActionLabel("serp", "searched_children", it)
                        .send()
                }
                pReader.bedrooms?.let {
                    tracker
                        .beginScreen(screen)
                        .withCategoryActionLabel("serp", "searched_bedrooms", it)
                        .send()
                }
                pReader.bathrooms?.let {
                    tracker
                        .beginScreen(screen)
                        .withCategoryActionLabel("serp", "searched_bathrooms", it)
                        .send()
                }
                pReader.pets?.let {
                    tracker
                        .beginScreen(screen)
                        .withCategoryActionLabel("serp", "searched_pets", it)
                        .send()
                }
            }
        }
    }

}
