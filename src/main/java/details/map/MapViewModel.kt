/*
 * Holds the location arguments restored from saved state and sends this map screen's tracking
 * events under the DETAILS_MAP tracking screen.
 */
package details.map

import androidx.lifecycle.SavedStateHandle
import app.args.LocationArgs
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import com.teldevo.shared.common.tracking.TrackingScreen

class MapViewModel(
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {

    /**
     * Read once at construction; fromSavedState throws if the stored argument has another type.
     */
    val args: LocationArgs.Params = MapDetailsDestination.fromSavedState(savedStateHandle)
    /**
     * Null when the offer, its price, the price info or its display text is missing;
     * MapDetailsFragment uses this value as the marker title.
     */
    val priceDisplay: String?
        get() = args.offer?.price?.info?.display

    override val trackingState: ScreenTracking = TrackingScreen.DETAILS_MAP.remember()

    /**
     * All three events share the "offer_details_map" category and send the offer's id.
     */
    fun trackDirectionsClick() {
        tracker.trackView(trackingState.trackingScreen)
            .withCategoryActionLabel(
                "offer_details_map",
                "map_get_directions",
            )
            .withOfferId(args.offer?.id)
            .send()
    }

    fun trackSelectInfobox() {
        tracker.trackView(trackingState.trackingScreen)
            .withCategoryActionLabel(
                "offer_details_map",
                "map_select_infobox",
            )
            .withOfferId(args.offer?.id)
            .send()
    }

    /**
     * type is sent as the event label; MapDetailsFragment passes "normal" or "hybrid".
     */
    fun trackMapTypeChanged(type: String) {
        tracker.trackView(trackingState.trackingScreen)
            .withCategoryActionLabel(
                "offer_details_map",
                "map_change_type",
                type
            )
            .withOfferId(args.offer?.id)
            .send()
    }
}
