/*
 * Times user flows by storing a monotonic start mark for each trace event in a mutex-guarded map.
 * When the trace stops, the elapsed milliseconds go to the report consumer as a UserFlowEvent.
 * Screen rendering calls forward straight to the consumer and never touch the map. Each map access
 * runs in a coroutine started undispatched, so the caller is not blocked once the lock suspends. A
 * second startTrace for an equal event overwrites the earlier mark.
 */
package app.performance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

/**
 * Implementation of the PerformanceTracker interface.
 * Guards the trace start times with a mutex.
 */
internal class PerformanceTracker2(
  private val reportConsumer: PerformanceReportConsumer,
  private val scope: CoroutineScope,
) : PerformanceTracker {

  /**
   * Keyed by the trace event, so stopTrace must receive an event equal to the one passed to
   * startTrace.
   */
  private val startTimes = mutableMapOf<PerformanceEvent2, ValueTimeMark>()
  private val mutex = Mutex()
  override fun removeTrace(traceEvent: PerformanceEvent2) {
    // UNDISPATCHED runs the coroutine on the caller's thread until its first suspension, such as
    // waiting for the lock.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      mutex.withLock {
        startTimes.remove(traceEvent)
      }
    }
  }

  override fun startScreenRendering(screenName: String) {
    reportConsumer.trackNamedEvent(screenName, EventCategory.SCREEN_RENDERING)
  }


  override fun startTrace(traceEvent: PerformanceEvent2) {
    // The mark is taken before launching, so time spent waiting on the mutex is not counted.
    val startMeasure = TimeSource.Monotonic.markNow()
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      mutex.withLock {
        startTimes[traceEvent] = startMeasure
        reportConsumer.trackNamedEvent(traceEvent.name, EventCategory.USER_FLOW)
      }
    }
  }

  override fun reportScreenRendering(
    screenName: String,
    totalFrames: Int,
    slowFrames: Int,
    frozenFrames: Int
  ) {
    reportConsumer.trackEvent(
      PerformanceEvent.ScreenRenderingEvent(
        screenName,
        totalFrames,
        slowFrames,
        frozenFrames
      )
    )
  }

  override fun stopTrace(traceEvent: PerformanceEvent2) {
    val duration = TimeSource.Monotonic.markNow()

    scope.launch(start = CoroutineStart.UNDISPATCHED) {

      mutex.withLock {
        // A stop without a recorded start, or a repeated stop, reports nothing.
        val startTime = startTimes[traceEvent] ?: return@launch
        // A 1.5 second gap yields 1500.
        val durationMs = (duration - startTime).inWholeMilliseconds.toInt()
        startTimes.remove(traceEvent)
        reportConsumer.trackEvent(
          PerformanceEvent.UserFlowEvent(
            traceEvent.name,
            durationMs
          )
        )
      }

    }
  }
}
