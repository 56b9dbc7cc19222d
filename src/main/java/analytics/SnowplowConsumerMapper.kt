/*
 * Hands a BufferedEventSource back unchanged as a ConsoleEventConsumer, which needs it to be a
 * subtype.
 */
package analytics

import app.tracking6.BufferedEventSource
import tracking.ConsoleEventConsumer

class SnowplowConsumerMapper {

    fun toTracker(snowplowEventConsumer: BufferedEventSource):ConsoleEventConsumer{
       return  snowplowEventConsumer;
    }

}
