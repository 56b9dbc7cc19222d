/*
 * Adds three session layers in front of a sink, one each for search-tab, wishlist and details
 * sessions. Each layer is a SessionIdTracker given three things: a predicate that recognises the
 * session's start event, a setter that writes the session id into the params, and a set of
 * screens. Events pass the search layer first, then wishlist, then details, then the wrapped sink.
 */
package app.tracking2

import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import com.teldevo.shared.common.tracking.TrackingScreen

object SessionEventDecorator {
    /**
     * Wraps the sink with session id trackers for details, wishlist and search tab sessions.
     */
    fun decorate(actual: TrackingSink) : TrackingSink = withSearchTabSession(
            withWishlistSession(
                    withDetailsSession(actual)
            )
    )

    private fun withSearchTabSession(sink: TrackingSink): TrackingSink = SessionIdTracker(
            sink,
            { event, params -> isChangeToSearch(event, params) },
            { params, sessionId -> setSearchSessionId(params, sessionId) },
            setOf(
                    TrackingScreen.FRONT_DOOR,
                    TrackingScreen.POPULAR_DETAILS,
                    TrackingScreen.RECENT_DETAILS
            )
    )

    private fun isChangeToSearch(event: InternalEvent, params: TrackingParams): Boolean {
        // Matches STRUCTURED_EVENT only, the kind AppTracker.beginScreen builds, with category
        // "change_tab" and action "change_to_search".
        return event === InternalEvent.STRUCTURED_EVENT &&
                "change_tab" == params.getStringParam(EventParam.CATEGORY) &&
                "change_to_search" == params.getStringParam(EventParam.ACTION)
    }

    private fun setSearchSessionId(params: TrackingParams, sessionId: String) {
        params.searchId = sessionId
    }

    private fun withDetailsSession(sink: TrackingSink): TrackingSink =
            SessionIdTracker(
                    sink,
                    { event, params -> isDetailsOpen(event, params) },
                    { params, sessionId -> putDetailsId(params, sessionId) },
                    setOf(
                            TrackingScreen.DETAILS,
                            TrackingScreen.WISHLIST_DETAILS,
                            TrackingScreen.RECENT_DETAILS,
                            TrackingScreen.POPULAR_DETAILS
                    )
            )

    private fun isDetailsOpen(event: InternalEvent, params: TrackingParams): Boolean =
            params.eventType == EventKind.DETAILS_OPEN

    private fun putDetailsId(params: TrackingParams, sessionId: String) {
        // The details id has no dedicated field and goes into the extra map under "detailsId".
        params.extra.put("detailsId", sessionId)
    }

    private fun withWishlistSession(sink: TrackingSink): TrackingSink = SessionIdTracker(
            sink,
            { event, params -> isChangeToWishlist(event, params) },
            { params, sessionId -> setWishlistSessionId(params, sessionId) },
            setOf(
                TrackingScreen.WISHLIST,
                TrackingScreen.WISHLIST_DETAILS,
                TrackingScreen.WISHLIST_MAP
            )
    )

    private fun isChangeToWishlist(event: InternalEvent, params: TrackingParams): Boolean =
            event === InternalEvent.STRUCTURED_EVENT &&
                    "change_tab" == params.getStringParam(EventParam.CATEGORY) &&
                    "change_to_wishlist" == params.getStringParam(EventParam.ACTION)

    private fun setWishlistSessionId(params: TrackingParams, sessionId: String) {
        // This writes the same searchId field that setSearchSessionId uses. The two layers' screen
        // sets do not overlap.
        params.searchId = sessionId
    }
}
