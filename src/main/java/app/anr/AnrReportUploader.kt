/*
 * Uploads stored ANR reports and, once the server confirms success, marks the sent ones as
 * uploaded. uploadAnrReports loads every report file from CrashReportStore and drops invalid
 * reports. It then sorts the rest through compareReports and sends the first five as one JSON
 * array under "anr_reports". The response callback passes those same five to onUploadResponse,
 * which marks them only when there is no error and "success" is true. init does its work only on
 * the first call that finds the flag unset.
 */
package app.anr

import app.fensatix.FensaTix
import app.diagnostics.CrashReport
import app.diagnostics.CrashReportStore
import app.sdk.ApiResponse
import app.sdk.SdkSettings
import app.util.JsonUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

/**
 * Every entry point returns early once FensaTix has recorded a failure for this class, and
 * hands any throwable to FensaTix instead of letting it escape.
 */
object AnrReportUploader {
    /**
     * Records whether init has already run; it is shared by every caller of init.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun init() {
        if (FensaTix.isReported(AnrReportUploader::class.java)) {
            return;
        }
        try {
            // getAndSet flips the flag before any work is done, so later calls skip both steps
            // even if this run threw partway.
            if (!initialized.getAndSet(true)) {
                if (SdkSettings.isAnrReportingEnabled()) {
                    uploadAnrReports()
                }

                // Injection runs whether or not ANR reporting is enabled.
                FragmentInjectors.injectAll()
            }
        } catch (throwable: Throwable) {
            FensaTix.reportCrash(throwable, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    fun uploadAnrReports() {
        if (FensaTix.isReported(AnrReportUploader::class.java)) {
            return;
        }
        try {
            if (JsonUtils.isDisabled()) {
                return
            }

            val anrReportFiles = CrashReportStore.anrReportFiles()
            val store = anrReportFiles.map { file -> CrashReport.load(file) }
            val validReports = store
                .filter { report -> report.isValid() }
                .sortedWith { first, second -> compareReports(first, second) }

            // At most the first five reports are sent.
            val data = JSONArray()
            for (i in 0 until min(validReports.size, 5)) {
                val report = validReports[i]
                data.put(report)
            }

            // The callback receives only the reports that were sent.
            CrashReportStore.uploadReports("anr_reports", data) { response ->
                onUploadResponse(
                    validReports.take(min(validReports.size, 5)),
                    response,
                )
            }
        } catch (e: Throwable) {
            FensaTix.reportCrash(e, AnrReportUploader::class.java)
        }
    }

    /**
     * Returning 0 treats the pair as equal, so the sort still finishes if compareTo throws.
     */
    private fun compareReports(first: CrashReport, second: CrashReport): Int {
        if (FensaTix.isReported(AnrReportUploader::class.java)) {
            return 0;
        }
        try {
            return first.compareTo(second)
        } catch (e: Throwable) {
            FensaTix.reportCrash(e, AnrReportUploader::class.java)
            return 0
        }
    }

    private fun onUploadResponse(validReports: List<CrashReport>, apiResponse: ApiResponse) {
        if (FensaTix.isReported(AnrReportUploader::class.java)) {
            return;
        }
        try {
            // A JSONException is caught here, so it never reaches FensaTix.
            try {
                // A null JSON body makes the safe call yield null, which is not true, so nothing
                // is marked.
                if ((apiResponse.error() == null) &&
                        (apiResponse.json()?.getBoolean("success") == true)) {
                    for (report in validReports) {
                        report.markUploaded()
                    }
                }
            } catch (e: JSONException) {
                // An unreadable response leaves the reports in place.
            }
        } catch (e: Throwable) {
            FensaTix.reportCrash(e, AnrReportUploader::class.java)
        }
    }
}
