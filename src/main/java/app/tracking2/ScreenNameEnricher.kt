/*
 * Fills in shared tracking params before passing an event down the sink chain. It writes the
 * screen's friendly name as the page-view param and sets the event type: PAGE_VIEW for screen
 * views, OFFER_IMPRESSION for impressions. For impressions it also adds a category chosen from the
 * screen. The params object is changed in place, so the delegate sees every change. Events whose
 * type is still UNDEFINED are logged as tracker errors but forwarded anyway.
 */
package app.tracking2

import android.text.TextUtils
import app.errors2.HtgErrorUtils
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen

internal class ScreenNameEnricher(actual: TrackingSink) : TrackingSink {
    private val delegate: TrackingSink = actual

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        val screenName = screen.friendlyName
        // An empty or null friendly name leaves any existing page-view param untouched.
        if (!TextUtils.isEmpty(screenName)) {
            params.putParam(EventParam.PAGE_VIEW, screenName)
        }

        if (ScreenViewChecker.isScreenViewEvent(event)) {
            params.eventType = EventKind.PAGE_VIEW
        } else if (ImpressionCategoryResolver.isImpressionEvent(event)) {
            params.eventType = EventKind.OFFER_IMPRESSION

            val impressionCategory = ImpressionCategoryResolver.resolveImpressionCategory(event, screen, params)
            if (!TextUtils.isEmpty(impressionCategory)) {
                params.putParam(EventParam.CATEGORY, impressionCategory)
            }
        }

        // This check runs after the assignments above. Only events that are neither screen views
        // nor impressions, and that arrive without a type set by the caller, end up here.
        if (params.eventType === EventKind.UNDEFINED) {
            val throwable: Throwable = IllegalArgumentException("Event is undefined  - ${event.value} $params")

            HtgErrorUtils.logThrowableWithDefaults(throwable, AppErrorCategory.tracker)
        }

        delegate.track(event, screen, params)
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        delegate.dispatch(attributes)
    }

    override fun setUserId(userId: String) {
        delegate.setUserId(userId)
    }

    private object ImpressionCategoryResolver {
        fun isImpressionEvent(event: InternalEvent): Boolean {
            return event === InternalEvent.IMPRESSION
        }

        /**
         * Example: an impression on FRONT_DOOR with category "wishlist" yields
         * "fd_wishlist_impression", while a null or other category falls back to
         * "fd_popular_impression". Screens not listed give null, and the category param is then
         * left as it was.
         */
        fun resolveImpressionCategory(event: InternalEvent, screen: TrackingScreen, params: TrackingParams): String? {
            return when (screen) {
                TrackingScreen.FRONT_DOOR -> {
                    if ("popular" == params.category) {
                        return "fd_popular_impression"
                    } else if ("recent" == params.category) {
                        return "fd_recent_impression"
                    } else if ("wishlist" == params.category) {
                        return "fd_wishlist_impression"
                    }
                    "fd_popular_impression"
                }

                TrackingScreen.POPULAR_DETAILS -> "fd_popular_impression"
                TrackingScreen.RECENT_DETAILS -> "fd_recent_impression"
                TrackingScreen.WISHLIST, TrackingScreen.WISHLIST_DETAILS, TrackingScreen.SEARCH, TrackingScreen.DETAILS -> "serp_list_impression"
                TrackingScreen.WISHLIST_MAP, TrackingScreen.MAP -> "serp_map_impression"
                TrackingScreen.BOOKING_OFFER_DETAILS -> "booking_property_impression"
                TrackingScreen.OFFER_COMPARISON_DETAILS -> "serp_comparison_impression"
                TrackingScreen.CONVERSATION -> "conversational_ai_impression"
                else -> null
            }
        }
    }

    private object ScreenViewChecker {
        fun isScreenViewEvent(event: InternalEvent): Boolean {
            return event === InternalEvent.SCREEN_VIEW
        }
    }
}
