package details.map

import androidx.lifecycle.SavedStateHandle
import app.args.MapDetailsNavigator
import app.tracking.TrackingParams
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import com.teldevo.shared.common.tracking.TrackingScreen

class MapViewModel(
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {

    /**
     * Read once at construction. The cast throws if the saved state holds other arguments.
     */
    val args: MapDetailsNavigator.LocationArgs = MapDetailsDestination.fromSavedState(savedStateHandle)
    /**
     * Null when offer, price or info is missing. The marker then has no title and no tooltip.
     */
    val priceDisplay: String?
        get() = args.offer?.price?.info?.display

    override fun getTrackingState(): ScreenTracking = createTrackingState(TrackingScreen.DETAILS_MAP)

    /**
     * All three events share the "offer_details_map" category and send the offer and analytics
     * context as params.
     */
    fun trackDirectionsClick() {
        tracker.forScreen(getTrackingState().screen)
            .trackEvent(
                "offer_details_map",
                "map_get_directions",
            )
            .withParams(
                TrackingParams.create(
                    args.offer,
                    args.analyticsContext
                )
            )
            .send()
    }

    fun trackSelectInfobox() {
        tracker.forScreen(getTrackingState().screen)
            .trackEvent(
                "offer_details_map",
                "map_select_infobox",
            )
            .withParams(
                TrackingParams.create(
                    args.offer,
                    args.analyticsContext
                )
            )
            .send()
    }

    fun trackMapTypeChanged(type: String) {
        // The type label is "normal" or "hybrid", as passed by the fragment.
        tracker.forScreen(getTrackingState().screen)
            .trackEvent(
                "offer_details_map",
                "map_change_type",
                type
            )
            .withParams(
                TrackingParams.create(
                    args.offer,
                    args.analyticsContext
                )
            )
            .send()
    }
}
