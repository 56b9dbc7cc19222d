package app.logsink

/**
 * Takes log messages at a level the implementation fixes.
 */
interface MessageLogger {
    fun log(message: String)
}
