package app.tracking.impression

/**
 * Pairs any tracked data with its visibility state, and prints both under the name Event.
 */
data class TrackingEvent(
    val data: Any,
    val visibilityTrackingEvent: VisibilityState,
) {
    override fun toString(): String =
        "Event(data=$data, visibilityTrackingEvent=$visibilityTrackingEvent)"
}
