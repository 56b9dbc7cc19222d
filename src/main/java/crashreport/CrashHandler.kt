/*
 * Installs a process-wide uncaught exception handler that logs and sends crash reports, then
 * passes the throwable to whatever handler was installed before it. enable installs it; each call
 * first uploads stored reports when crash reporting is on, and only the first call replaces the
 * default handler. Uploads send up to five valid stored reports in CrashReport order and delete
 * them only after the server answers with success.
 */
package crashreport

import android.util.Log
import app.diagnostics.CrashLogger
import app.diagnostics.CrashReport
import app.diagnostics.CrashReportStore
import app.json.JsonUtils
import app.sdk.ApiResponse
import app.sdk.SdkSettings
import java.io.File
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // The previous handler runs whether or not the crash is reported, so normal crash handling
        // still happens.
        if (CrashReportStore.shouldReport(e)) {
            CrashLogger.log(e)
            CrashReport.create(e, CrashReport.Type.CrashReport).send()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    companion object Installer {
        private val TAG: String? = CrashHandler::class.java.canonicalName
        private var instance: CrashHandler? = null

        @Synchronized
        fun enable() {
            if (SdkSettings.isCrashReportingEnabled()) {
                submitReports()
            }
            // Without this guard a second call would wrap our own handler, and every crash would
            // be reported twice.
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun submitReports() {
            if (JsonUtils.isDisabled()) {
                return
            }
            val reports = CrashReportStore.listFiles()
                .map { f: File -> CrashReport.fromFile(f) }
                .filter { it.isValid }
                .sortedWith { first: CrashReport, second: CrashReport -> first.compareTo(second) }
            val json = JSONArray()
            // At most five reports are sent per submission
            for (i in 0 until reports.size.coerceAtMost(5)) {
                json.put(reports[i])
            }
            CrashReportStore.submit("crash_reports", json) { response: ApiResponse ->
                try {
                    // A missing or non-boolean success field throws JSONException, which is
                    // swallowed, so the reports stay on disk; take(5) picks the same five reports
                    // that were put into json.
                    if (response.error() == null && response.json()?.getBoolean("success") == true) {
                        for (report in reports.take(5)) {
                            report.delete()
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }
}
