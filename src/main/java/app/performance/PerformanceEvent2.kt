package app.performance

/**
 * The user flows that are timed; the constant's name is the trace name.
 */
enum class PerformanceEvent2 {
  START_BOOKING_TO_NATIVE_CHECKOUT,
  START_BOOKING_TO_OFFSITE,
  START_BOOKING_TO_ONSITE_INQUIRY,
  MAP_SCREEN_READY,
  MAP_SEARCH_READY,
  GALLERY_SCREEN_READY,
  GUESTS_SCREEN_READY,
  CONFIGURATION_READY,
  DEEPLINK_RESOLVE,
  SERP_SCREEN_READY,
  APP_READY,
}
