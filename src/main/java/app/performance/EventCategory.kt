package app.performance

/**
 * Category of a performance event; value is the category sent with the event.
 */
enum class EventCategory(val value: String) {
  USER_FLOW("user_flow"),
  SCREEN_RENDERING("screen_rendering"),
}
