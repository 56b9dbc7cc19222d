/*
 * Static factories for performance tooling and for the app's Tracker. provideTracker attaches a
 * Firebase Performance provider to the given AppTracker and returns that same instance.
 */
package app.tracking2

import com.google.firebase.perf.FirebasePerformance
import androidx.core.app.FrameMetricsAggregator
import app.analytics.SnowplowEventTracker
import app.performance.PerformanceTracker
import app.performance.PerformanceTrackerFactory
import app.tracking.Tracker
import app.tracking4.PerformanceTracker as FirebaseTrackingProvider

abstract class TrackerFactory {
    companion object {
        fun createFrameMetricsAggregator(): FrameMetricsAggregator {
            return FrameMetricsAggregator()
        }

        fun createPerformanceTracker(appPerformanceReportConsumer: SnowplowEventTracker): PerformanceTracker {
            return PerformanceTrackerFactory().createTracker(appPerformanceReportConsumer)
        }

        fun provideTracker(tracker: AppTracker): Tracker {
            // The registry keeps one provider per class, so calling this twice on one tracker
            // leaves only the first Firebase provider registered.
            val instance = FirebasePerformance.getInstance()
            tracker.addListener(FirebaseTrackingProvider(instance))
            return tracker
        }

    }
}
