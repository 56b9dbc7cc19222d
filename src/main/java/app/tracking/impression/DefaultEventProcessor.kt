/*
 * Runs four filters in a fixed order: threshold, delayed handling, duplicate removal, then active
 * state. The base class stops the chain at the first null.
 */
package app.tracking.impression

import app.coroutines.IoCoroutineDispatcher
import app.events.ActiveStateFilter
import app.events.DelayedEventHandler
import app.events.DuplicateEventFilter
import app.events.ThresholdFilter

class DefaultEventProcessor(
    ioCoroutineDispatcher: IoCoroutineDispatcher,
) : BaseEventProcessor(ioCoroutineDispatcher) {
    override val processors: List<EventFilter> = listOf(
        ThresholdFilter(),
        DelayedEventHandler(),
        DuplicateEventFilter(),
        ActiveStateFilter()
    )
}
