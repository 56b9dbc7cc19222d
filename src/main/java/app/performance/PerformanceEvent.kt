package app.performance

/**
 * Sealed class representing different types of performance events.
 * Each event has a category and a name.
 */
sealed class PerformanceEvent(val category: EventCategory, val name: String) {

  /**
   * Converts this performance event to a SnowPlow event representation.
   *
   * @return SnowPlowEvent containing the structured event data
   */
  fun toSnowPlowEvent(): SnowPlowEvent {
    // Building validates the fields, so an out-of-range event throws PerformanceError here rather
    // than producing an event.
    return PerformanceEventBuilder(this)
      .toSnowPlowEvent()
  }

  /**
   * Event for tracking user flow timing.
   * @property duration Duration of the event in milliseconds
   */
  class UserFlowEvent(name: String, val duration: Int) : PerformanceEvent(EventCategory.USER_FLOW, name)

  /**
   * Event for tracking screen rendering performance.
   * @property totalFrames Total number of frames rendered
   * @property slowFrames Number of slow frames detected
   * @property frozenFrames Number of frozen frames detected
   */
  class ScreenRenderingEvent(
    name: String,
    val totalFrames: Int,
    val slowFrames: Int,
    val frozenFrames: Int
  ) : PerformanceEvent(EventCategory.SCREEN_RENDERING, name)
}
