package app.tracking.impression

/**
 * One step of impression event processing: returns the event to pass on, or null to drop it.
 */
interface EventFilter {
    suspend fun filter(event: TrackingEvent): TrackingEvent?
}
