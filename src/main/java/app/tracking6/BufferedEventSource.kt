/*
 * Implements the console event consumer with a channel buffer that holds at most twenty items.
 */
package app.tracking6

import tracking.ConsoleEventConsumer
import kotlinx.coroutines.channels.Channel

class BufferedEventSource: ConsoleEventConsumer {
    private val buffer = Channel<Any>(capacity = maxSize)

    private companion object {
        private const val maxSize = 20
    }
}
