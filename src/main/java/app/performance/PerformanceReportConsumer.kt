package app.performance

/**
 * Receives the measured performance events and the names of traces as they start.
 */
interface PerformanceReportConsumer {

  fun trackEvent(event: PerformanceEvent)

  fun trackNamedEvent(name: String, category: EventCategory)
}
