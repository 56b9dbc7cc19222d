/*
 * Collapses bursts of visible events per data key into one delayed emission of the latest event.
 * It does this with a shared pending map and a random id drawn on each call.
 */
package app.events

import app.tracking.impression.EventFilter
import app.tracking.impression.TrackingEvent
import app.tracking.impression.VisibilityState
import java.util.Random
import kotlinx.coroutines.delay

/**
 * Hidden events pass through at once; a visible event is only emitted after the delay,
 * as the latest pending event for its key, if no hidden event removed it meanwhile.
 */
class DelayedEventHandler(
    private val delayHandler: Delayer = Delayer()
) : EventFilter {
    private val random: Random = Random()
    /**
     * Keyed by event.data. The stored id belongs to the call that started waiting and survives
     * later visible updates.
     */
    private val pending: MutableMap<Any, Value> = mutableMapOf()

    override suspend fun filter(event: TrackingEvent): TrackingEvent? {
        val eventId = random.nextInt()

        // Read before the map is updated, so it tells whether an earlier call is already waiting
        // on this key.
        val isEventPending = pending.containsKey(event.data)

        when (event.visibilityTrackingEvent) {
            is VisibilityState.Visible -> {
                pending[event.data] = Value(
                    id = pending[event.data]?.id ?: eventId,
                    event = event
                )
            }
            is VisibilityState.Hidden -> {
                pending.remove(event.data)
            }
        }

        if (event.visibilityTrackingEvent is VisibilityState.Hidden) return event
        // The waiting call will emit this updated event, so this call returns nothing.
        if (isEventPending) return null

        delayHandler.awaitDelay()

        val taggedEvent = pending[event.data]
        // Example: visible A stores id 7 and waits. Visible A' keeps id 7 and returns null. After
        // the wait the first call matches id 7 and returns A'.
        return if (taggedEvent != null && taggedEvent.id == eventId) {
            pending.remove(event.data)
            taggedEvent.event
        } else {
            null
        }
    }

    /**
     * Open so the wait can be replaced; the default suspends for 1000 ms.
     */
    open class Delayer {
        open suspend fun awaitDelay() {
            delay(1000)
        }
    }

    private data class Value(
        val id: Int,
        val event: TrackingEvent
    )
}
