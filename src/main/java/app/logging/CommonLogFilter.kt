package app.logging

import kotlinx.coroutines.CancellationException

/**
 * The filter both reporting trees (Crashlytics and tracking) apply before they report: a throwable
 * whose cause chain holds a coroutine cancellation is the normal end of a job, not an error, and is
 * not reported. A missing throwable (a plain log message) passes.
 */
class CommonLogFilter {

    fun accept(throwable: Throwable?): Boolean {
        var current = throwable
        var depth = 0
        // The depth bound stops a cause chain that loops back on itself.
        while (current != null && depth < MAX_DEPTH) {
            if (current is CancellationException) return false
            current = current.cause
            depth++
        }
        return true
    }

    private companion object {
        const val MAX_DEPTH = 10
    }
}
