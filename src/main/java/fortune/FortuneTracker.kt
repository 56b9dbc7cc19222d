/*
 * Sends fortune impression and tap events for a screen to the tracker. An impression is sent at
 * most once per label for the life of this instance, whichever screen it comes from. Taps are sent
 * every time.
 */
package fortune

import app.screen.ScreenTracking
import app.tracking.Tracker

class FortuneTracker(private val tracker: Tracker) {
    private val trackedLabels = mutableListOf<String>()

    fun trackImpression(trackingScreen: ScreenTracking, label: String) {
        // The check is a linear scan keyed only by label, so a repeated label on another screen is
        // also dropped.
        if (label in trackedLabels) return
        trackedLabels.add(label)
        tracker.beginScreen(trackingScreen.trackingScreen)
            .withCluster("fortune", "impression", label)
            .send()
    }

    fun trackTap(trackingScreen: ScreenTracking, label: String) {
        tracker.beginScreen(trackingScreen.trackingScreen)
            .withCluster("fortune", "tap", label)
            .send()
    }
}
