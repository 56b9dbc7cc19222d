/*
 * Builds a tracker that runs its coroutines on Dispatchers.Default; each call creates a fresh
 * scope and a fresh start-time map.
 */
package app.performance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PerformanceTrackerFactory {

  fun createTracker(performanceReportConsumer: PerformanceReportConsumer): PerformanceTracker {
    return PerformanceTracker2(
      performanceReportConsumer,
      CoroutineScope(Dispatchers.Default)
    )
  }
}
