/*
 * Lets a visible event through only the first time its data key appears, until a hidden event for
 * that key clears it. Hidden events always pass.
 */
package app.events

import app.tracking.impression.EventFilter
import app.tracking.impression.TrackingEvent
import app.tracking.impression.VisibilityState

class DuplicateEventFilter : EventFilter {
    private val events = mutableMapOf<Any, TrackingEvent>()

    override suspend fun filter(event: TrackingEvent): TrackingEvent? {
        when (event.visibilityTrackingEvent) {
            VisibilityState.Hidden -> {
                events.remove(event.data)
            }

            is VisibilityState.Visible -> {
                val key = event.data
                if (events.containsKey(key)) {
                    // Repeated visible events for a stored key are dropped, so an item counts once
                    // per visible stretch.
                    return null
                } else {
                    events[key] = event
                }
            }
        }

        return event
    }
}
