/*
 * Measures frame rendering for a fragment's screen between its start and stop lifecycle events,
 * then reports frame counts to a PerformanceTracker. attach registers the observer and sets the
 * name provider. On each start the observer adds the activity to the FrameMetricsAggregator. On
 * stop it sums the frame-duration histogram into total, slow and frozen counts and resets the
 * aggregator. A null screen name skips both measuring and reporting.
 */
package performance.screen

import android.app.Activity
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.performance.PerformanceTracker

class ScreenPerformanceTracker(
    private val performanceTracker: PerformanceTracker,
    private val aggregator: FrameMetricsAggregator
) {
    /**
     * This is queried again on every ON_START, so a name that changes between starts is picked up
     * each time.
     */
    private lateinit var screenNameProvider: () -> String?

    private var screenName: String? = null

    fun attach(fragment: Fragment, screenNameProvider: () -> String?) {
        this.screenNameProvider = screenNameProvider

        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> startTracking(fragment.requireActivity())
                    Lifecycle.Event.ON_STOP -> stopTracking()
                    // Removing the observer on destroy stops the lifecycle from keeping this
                    // tracker and its fragment referenced.
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    private fun startTracking(activity: Activity) {
        screenName = screenNameProvider()
        if (screenName == null) return

        aggregator.add(activity)
        performanceTracker.startScreenRendering(screenName!!)
    }

    private fun stopTracking() {
        if (screenName == null) return

        // When stop() returns null, nothing is reported and the aggregator is not reset.
        val aggregated = aggregator.stop() ?: return
        // Index 0 is the aggregator's total-duration array, mapping a frame duration in
        // milliseconds to how many frames took that long.
        val frameTimes = aggregated[0]
        val numFrames = frameTimes.size()

        var total = 0
        var busyFrames = 0
        var janky = 0
        // For example, entries {10: 50, 20: 5, 800: 1} give total 56, busyFrames 6 and janky 1,
        // because an 800 ms frame counts as both slow and frozen.
        for (index in 0 until numFrames) {
            val frameTime = frameTimes.keyAt(index)
            val sampleCount = frameTimes.valueAt(index)

            total += sampleCount
            // frame durations in ms: above 17 counts as slow, above 700 as frozen
            if (frameTime > 17) busyFrames += sampleCount
            if (frameTime > 700) janky += sampleCount
        }

        // Clearing the collected data means the next start counts only its own frames.
        aggregator.reset()
        performanceTracker.reportScreenRendering(screenName!!, total, busyFrames, janky)
    }
}
