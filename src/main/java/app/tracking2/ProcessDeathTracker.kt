/*
 * On the first handleActivityStart call only, and only when there is no saved state, reports a
 * structured "device"/"process_death" event on TrackingScreen.NOT_AVAILABLE. The flag is set even
 * when nothing is sent, so later starts never report.
 */
package app.tracking2

import android.app.Activity
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen

class ProcessDeathTracker(private val androidHandler: AndroidLifecycleHandler) {
    private var alreadyTracked = false

    fun handleActivityStart(activity: Activity, hasSavedState: Boolean) {
        if (alreadyTracked) return

        if (!hasSavedState) {
            androidHandler.trackProcessDeath()
            androidHandler.onActivityStarted(activity)
        }

        alreadyTracked = true
    }

    class AndroidLifecycleHandler(private val tracker: Tracker) {
        fun trackProcessDeath() {
            tracker.beginScreen(TrackingScreen.NOT_AVAILABLE)
                .withCategoryActionLabel("device", "process_death")
                .send()
        }

        fun onActivityStarted(activity: Activity) {
        }
    }
}
