package responses

/** One timeout in milliseconds for a single request, used for its request, connect and socket timeouts. */
data class RequestTimeout(val timeoutMillis: Long)
