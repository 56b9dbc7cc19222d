package app.logging3

// Data class to hold the logging configuration
data class LogConfig(
  val levelLimit: LogLevel,
  val logger: LogSink,
) {
  companion object {
    /**
     * Volatile, so a config swapped in on one thread is seen by threads that log afterwards.
     */
    @kotlin.concurrent.Volatile
    var current: LogConfig = LogConfig(
      levelLimit = LogLevel.VERBOSE,
      logger = ConsoleLogger()
    )
  }
}
