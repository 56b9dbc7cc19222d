/*
 * Builds a Logger that forwards each message at info level to SLF4J, under HttpClient's logger.
 */
package logging2

internal fun Logger.NoOpLogger.createLogger(): Logger = object : Logger {
    private val delegate = org.slf4j.LoggerFactory.getLogger(io.ktor.client.HttpClient::class.java)!!

    override fun log(message: String) {
        delegate.info(message)
    }
}
