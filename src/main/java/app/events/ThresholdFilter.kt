/*
 * Drops visible events that fail a size-dependent visibility rule and passes all other events
 * unchanged.
 */
package app.events

import app.tracking.impression.EventFilter
import app.tracking.impression.TrackingEvent
import app.tracking.impression.VisibilityState

class ThresholdFilter : EventFilter {
    override suspend fun filter(event: TrackingEvent): TrackingEvent? {
        val visibilityEvent = event.visibilityTrackingEvent
        if (visibilityEvent is VisibilityState.Visible) {
            // Small items must be fully visible, medium ones mostly visible, large ones need a minimum visible height.
            return when {
                visibilityEvent.heightDp <= 80f -> {
                    // Example: a 60 dp item at 99% visible is dropped, because only exactly 100%
                    // passes.
                    if (visibilityEvent.visiblePercentage != 100f) null else event
                }

                visibilityEvent.heightDp <= 850f -> {
                    // Example: an 800 dp item passes at 55% visible and is dropped at 54%.
                    if (visibilityEvent.visiblePercentage >= 55f) event else null
                }

                else -> {
                    // The percentage is ignored above 850 dp: 300 dp visible of a 2000 dp item
                    // passes.
                    if (visibilityEvent.visibleHeightDp >= 247f) event else null
                }
            }
        }

        return event
    }
}
