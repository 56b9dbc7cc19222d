/*
 * Turns map screen user actions into analytics calls on a Tracker. Simple events go through
 * trackEvent, which tags them with the current tracking screen and a category, action and optional
 * label. Section events run in coroutineScope because loadFirstSection suspends, and they attach
 * calendar, location, guest and feed context from the first loaded section. Marker selection reads
 * the shared MapViewState to skip an offer that is already selected and to find the marker's
 * position. On creation a feature flag report to abTestsManager is launched.
 */
package app.map.search

import app.di.AnalyticsSink
import app.di.FeatureFlag
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.tracking.TrackingScreen
import app.map2.loadFirstSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.screen.ScreenTracking
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingHelper
import app.tracking.TrackingParams
import app.context2.CalendarContext
import app.context2.GuestsContext
import app.context2.LocationContext
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking

/**
 * Tracks events of the map search screen.
 */
class MapTrackingPresenter(
    private val tracker: Tracker,
    private val search: SearchService,
    private val trackingScreen: ScreenTracking,
    private val state: StateFlow<MapViewState>,
    private val coroutineScope: CoroutineScope,
    abTestsManager: AnalyticsSink
) {

    init {
        // Launched from init, so the flag is reported once for each presenter instance.
        coroutineScope.launch {
            abTestsManager.track(FeatureFlag.MAP_PIN_NEW_FILTER_ENABLED)
        }
    }

    fun onGoToCalendar() {
        trackEvent(tracker, "go_to", "calendar", "serp_map")
    }

    fun trackOfferProvidersScreen() {
        tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.OFFER_PROVIDERS).send()
    }

    fun onFilterMobileApplied() {
        coroutineScope.launch {
            // filters_apply is sent after the section event in the same coroutine, and is still
            // sent when no section loads.
            trackSection("filter_mobile", "")
            trackEvent(tracker, "serp_map", "filters_apply")
        }
    }

    fun onMapDragged() {
        trackEvent(tracker, "serp_map", "map_drag")
    }

    fun onMarkerSelected(offerItem: OfferItem, markerStyle: MapViewState.MarkerStyle?) {
        // Offers are matched by searchFeedIndex, not by object identity.
        if (state.value.selectedOffer?.searchFeedIndex == offerItem.searchFeedIndex) {
            // Skip tracking when this offer is already the selected one
            return
        }
        // The SECONDARY style takes precedence, so a primary offer shown with a secondary marker
        // is reported as secondary.
        val type = when {
            markerStyle == MapViewState.MarkerStyle.SECONDARY -> "secondary"
            offerItem.type.isPrimary -> "regular"
            else -> "alternative"
        }
        trackEvent(tracker, "serp_map", "map_select_marker", type)
        // indexOfFirst gives -1 when no marker has this offer's index, and that value is passed on
        // as the position.
        val index = state.value.markers.indexOfFirst { it.searchFeedIndex == offerItem.searchFeedIndex }

        tracker.trackEvent(InternalEvent.IMPRESSION, trackingScreen.trackingScreen)
            .action("click_map_marker")
            .withOfferId(offerItem.offer.id)
            .withContext(OfferAnalyticsContext.fromOffer(offerItem.offer, index))
            .send()
    }

    fun onFilterReset() {
        coroutineScope.launch {
            trackSection("filter_map", "reset")
        }
    }

    fun onLocationChanged() {
        coroutineScope.launch {
            trackSection("location_change", "map")
            // Reads search.searchParams after the section event, so it reflects the params at that
            // moment rather than when the change was reported.
            TrackingHelper.trackSearchParams(
                tracker, trackingScreen.trackingScreen,
                search.searchParams
            )
        }
    }

    private suspend fun trackSection(name: String, value: String, extra: String? = null) {
        // When no first section loads, nothing is sent.
        loadFirstSection(search)
            ?.let {
                val trackingParams =
                    tracker.trackSearch(trackingScreen.trackingScreen)
                        .withNamedValue(name, value, extra)
                        .addSectionParams(it)
                trackingParams.send()
            }
    }

    private fun TrackingParams.Builder.addSectionParams(section: SearchFeedSection): TrackingParams.Builder {
        // Calendar and guest context come from the section's parameters, location context from its
        // descriptor and feed context from the whole section.
        return withContext(CalendarContext.fromSearchParams(section.descriptor.parameters))
            .withContext(LocationContext.fromFeedDescriptor(section.descriptor))
            .withContext(GuestsContext.fromSearchParams(section.descriptor.parameters))
            .withContext(SearchFeedTracking.fromSearchFeed(section))
    }

    private fun trackEvent(
        tracker: Tracker,
        category: String,
        action: String,
        label: String? = null
    ) {
        // The tracker parameter shadows the class field, and the screen is read from
        // trackingScreen at send time.
        tracker.beginScreen(trackingScreen.trackingScreen)
            .withCategoryActionLabel(category, action, label)
            .send()
    }
}
