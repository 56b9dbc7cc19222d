package app.tracking.impression

import app.coroutines.IoCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class BaseEventProcessor(
    private val ioCoroutineDispatcher: IoCoroutineDispatcher
) {
    protected abstract val processors: List<EventFilter>

    /**
     * Runs on the IO dispatcher and returns Empty if any processor drops the event, or Success
     * with the final event.
     */
    open suspend fun process(event: TrackingEvent): ProcessResult = withContext(ioCoroutineDispatcher.dispatcher) {
        // each processor receives the previous result; once one returns null the remaining processors are not called
        val processedEvent = processors.fold(event as TrackingEvent?) { acc, processor ->
            acc?.let { processor.filter(it) }
        }
        processedEvent?.let { ProcessResult.Success(it) } ?: ProcessResult.Empty
    }
}
