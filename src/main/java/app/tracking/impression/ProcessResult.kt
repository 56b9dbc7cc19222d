package app.tracking.impression

/**
 * The outcome of running an event through the processors: the event that passed them all, or
 * Empty when one of them dropped it.
 */
sealed class ProcessResult {
    data class Success(val event: TrackingEvent) : ProcessResult()

    data object Empty : ProcessResult()
}
