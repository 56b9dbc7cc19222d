package app.tracking6

import app.ui.consolepermission.EventSource
import kotlinx.coroutines.channels.Channel

class BufferedEventSource: EventSource {
    /**
     * The buffer holds at most 20 elements. Once it is full, send suspends and trySend fails.
     */
    private val buffer = Channel<Any>(capacity = maxSize)

    private companion object {
        private const val maxSize = 20
    }
}
