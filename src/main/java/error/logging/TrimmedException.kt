package error.logging

import app.logging.AppLogger

/**
 * Trims the stack trace so that it starts at the first frame after the AppLogger frames.
 */
class TrimmedException(message: String) : Throwable(message) {

    /**
     * Throwable's constructor calls this, so the trace is already trimmed once the exception
     * exists.
     */
    override fun fillInStackTrace(): Throwable {
        super.fillInStackTrace()
        val iterator = stackTrace.toList().iterator()
        val trimmedStack = mutableListOf<StackTraceElement>()
        var started = false

        // skip frames up to and including the first one from AppLogger
        while (iterator.hasNext() && !iterator.next().isFromLogger()) {
        }

        // skip the AppLogger frames that directly follow, then copy the rest
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Once copying starts, later AppLogger frames are kept too.
            if (started || !element.isFromLogger()) {
                started = true
                trimmedStack.add(element)
            }
        }

        stackTrace = trimmedStack.toTypedArray()
        return this
    }

    private fun StackTraceElement.isFromLogger() = className == AppLogger::class.java.name
}
