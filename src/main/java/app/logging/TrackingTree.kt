/*
 * Reports warnings and errors to Tracker as click events on an unavailable screen carrying error
 * details. Each log is first turned into an HtgError. It is dropped when loggedErrorFilter.logOnce
 * returns true or CommonLogFilter rejects it; otherwise the ErrorReport fields are sent, with the
 * level name in the tag slot.
 */
package app.logging

import android.util.Log
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.HtgError
import com.teldevo.shared.common.tracking.TrackingScreen
import error.logging.ErrorLogDeduplicator
import error.logging.ErrorReport
import error.logging.LogFormatter
import error.logging.TrimmedException
import timber.log.Timber

/**
 * Logging [Timber.Tree] that reports warnings and errors to the [Tracker].
 */
class TrackingTree(
    private val tracker: Tracker,
    private val loggedErrorFilter: ErrorLogDeduplicator,
    private val commonLogFilter: CommonLogFilter
) : Timber.Tree() {

    /**
     * With no throwable, the formatted log line becomes a TrimmedException; an HtgError passes
     * through unchanged; anything else is wrapped with the unspecified category.
     */
    private fun Int.toHtgError(tag: String?, message: String, throwable: Throwable?): HtgError =
        when {
            throwable == null ->
                HtgError(
                    AppErrorCategory.unspecified,
                    TrimmedException(LogFormatter.format(this, tag, message))
                )

            throwable is HtgError -> throwable
            else -> HtgError(AppErrorCategory.unspecified, throwable)
        }

    private fun trackError(error: Throwable, tag: String) {
        val errorReport = ErrorReport(error)
        tracker
            .trackClick(TrackingScreen.NOT_AVAILABLE)
            .withError(
                tag,
                errorReport.errorCode,
                errorReport.errorSummary,
                errorReport.message,
                errorReport.fileName,
                errorReport.methodLocation,
                errorReport.lineNumber,
                errorReport.causeStackTrace
            )
            .send()
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val error = priority.toHtgError(tag, message, t)
        // Deduplication runs before CommonLogFilter, so logOnce sees even errors the filter then
        // rejects.
        if (loggedErrorFilter.logOnce(error)) {
            return
        }
        if (!commonLogFilter.accept(error)) {
            return
        }
        trackError(error, /*logLevel=*/LogFormatter.levelName(priority))
    }
}
