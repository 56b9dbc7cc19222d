package tracking

/**
 * A consumer of the tracked events shown in the debug event console. app.tracking6.BufferedEventSource
 * is the one the app injects; SnowplowConsumerMapper hands it on under this type.
 */
interface ConsoleEventConsumer
