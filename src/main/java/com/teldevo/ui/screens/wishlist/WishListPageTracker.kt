/*
 * Sends the wishlist page_load search event at most once per shared page state. The names of sent
 * events are recorded in the trackedEvents set of the MutableStateFlow it is given, and
 * trackSectionLoad checks that set before sending and marks the event afterwards.
 */
package com.teldevo.ui.screens.wishlist

import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context2.CalendarContext
import app.context2.GuestsContext
import app.context2.LocationContext
import app.context2.SearchFeedTracking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.tracking.Tracker

class WishListPageTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val state: MutableStateFlow<SingleWishListViewModel.State>,
) {

    /**
     * Every context on the event comes from the section's descriptor and its parameters.
     */
    fun trackSectionLoad(section: SearchFeedSection) {
        if (this.isTracked("page_load")) return
        tracker.trackSearch(trackingScreen)
            .withCategoryActionLabel("page_load", "wishlist")
            .withContext(CalendarContext.fromSearchParams(section.descriptor.parameters))
            .withContext(LocationContext.fromFeedDescriptor(section.descriptor))
            .withContext(GuestsContext.fromSearchParams(section.descriptor.parameters))
            .withContext(SearchFeedTracking.fromSearchFeed(section))
            .send()

        this.markTracked("page_load")
    }

    /**
     * Copies the set and writes it back through copy, so the state object is replaced rather than
     * changed in place.
     */
    private fun markTracked(name: String) {
        val updatedEvents = state.value.trackedEvents.toMutableSet()
        updatedEvents.add(name)

        state.update {
            it.copy(
                trackedEvents = updatedEvents,
            )
        }
    }

    private fun isTracked(name: String): Boolean {
        val trackedEvents = state.value.trackedEvents
        return name in trackedEvents
    }

    companion object

}
