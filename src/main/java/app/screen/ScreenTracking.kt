/*
 * Keeps a tracking screen id stable across saved-state restoration. The id is stored in the
 * SavedStateHandle once and stamped onto the TrackingScreen each time the screen is read.
 */
package app.screen

import androidx.lifecycle.SavedStateHandle
import app.context.getRequired
import app.search.util.IdGenerator
import com.teldevo.shared.common.tracking.TrackingScreen

class ScreenTracking(
        trackingScreen: TrackingScreen,
        givenScreenId: String?,
        savedStateHandle: SavedStateHandle
) {

    private companion object {
        private const val KEY_TRACKING_SCREEN_ID = "key_tracking_screen_id"
    }

    private val screen: TrackingScreen = trackingScreen

    val screenId: String

    init {
        // Only the first construction for a handle writes the id, using the given one or a random
        // UUID. Later constructions ignore givenScreenId and reuse the stored id.
        if (!savedStateHandle.contains(KEY_TRACKING_SCREEN_ID)) {
            savedStateHandle[KEY_TRACKING_SCREEN_ID] = (givenScreenId ?: IdGenerator.randomUuid())
        }
        screenId = savedStateHandle.getRequired(KEY_TRACKING_SCREEN_ID)
    }

    val trackingScreen : TrackingScreen
        get() {
            // Each read mutates the shared TrackingScreen instance so it carries this id.
            screen.screenId = screenId
            return screen
        }
}
