package app.performance

import com.teldevo.sdk.performance.PerformanceError

/**
 * Builder class for creating validated performance SnowPlow events.
 * Handles validation and construction of event data for analytics tracking.
 *
 * @property event The performance event to build SnowPlow event from
 */
internal class PerformanceEventBuilder(private val event: PerformanceEvent) {
  /**
   * Every failed check surfaces as PerformanceError, never as the IllegalArgumentException from
   * require.
   */
  init {
    try {
      // Ranges are half-open: category 1 to 64 characters, name 1 to 128.
      require(event.category.value.length in 1 until 65)
      require(event.name.length in 1 until 129)
      when (event) {
        is PerformanceEvent.ScreenRenderingEvent -> {
          // Each frame count must be 0 to 99,999,999 inclusive; negatives are rejected.
          require(event.totalFrames in 0 until 100_000_000)
          require(event.slowFrames in 0 until 100_000_000)
          require(event.frozenFrames in 0 until 100_000_000)
        }

        is PerformanceEvent.UserFlowEvent -> {
          require(event.duration in 0 until 100_000_000)
        }
      }
    } catch (cause: Throwable) {
      // The failing check is kept as the cause.
      throw PerformanceError(EventNotValidKey.eventNotValid, message = null, cause = cause)
    }
  }

  /**
   * Converts the performance event into a SnowPlow event format.
   *
   * @return SnowPlowEvent containing the structured event data
   */
  fun toSnowPlowEvent(): SnowPlowEvent {
    // Both event kinds share one schema; "category" tells them apart.
    val schema = "iglu:com.teldevo/event-app-performance/jsonschema/2-0-0"
    val data = mutableMapOf<String, Any>()
    data["category"] = event.category.value
    data["name"] = event.name
    when (this.event) {
      is PerformanceEvent.ScreenRenderingEvent -> {
        data["frozen_frames"] = event.frozenFrames
        data["slow_frames"] = event.slowFrames
        data["total_frames"] = event.totalFrames
      }

      is PerformanceEvent.UserFlowEvent -> {
        data["duration"] = event.duration
      }
    }
    return SnowPlowEvent(schema, data)
  }
}
