/*
 * Forwards Timber logs to Firebase Crashlytics. Construction tags the session with the install ID
 * and user agent, and writes each active A/B test's variation as a custom key whenever the
 * environment flow emits. A log must pass isLoggable (warnings and above in release, every level
 * otherwise) and then CommonLogFilter. Throwables are recorded with context keys, and warnings
 * without a throwable are recorded as a TrimmedException. Levels below warning go to the
 * Crashlytics log only outside release.
 */
package app.logging

import android.util.Log
import app.coroutine.HtgCoroutineScope
import app.di.EnvironmentProvider
import app.state.AppPersistentState
import app.state.UserAgent
import app.util2.BuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import error.logging.ErrorReport
import error.logging.LogFormatter
import error.logging.TrimmedException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CrashlyticsTree(
    appPersistentState: AppPersistentState,
    userAgent: UserAgent,
    environmentProvider: EnvironmentProvider,
    scope: HtgCoroutineScope,
    private val commonLogFilter: CommonLogFilter
) : Timber.Tree() {

    init {
        FirebaseCrashlytics.getInstance().apply {
            setUserId(appPersistentState.installId)
            setCustomKey("app_install_id", appPersistentState.installId)
            setCustomKey("user_agent", userAgent.buildUserAgent())
            // Collected for the lifetime of scope; keys are only ever set, so a test absent from a
            // later emission keeps its last variation.
            environmentProvider.environmentFlow.map { it.state }
                .onEach { environment ->
                    for (abTest in environment.activeAbTests) {
                        FirebaseCrashlytics.getInstance().setCustomKey(abTest.name, abTest.variation)
                    }
                }.launchIn(scope)
        }
    }

    override fun isLoggable(tag: String?, priority: Int) = priority >= minLoggablePriority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!commonLogFilter.accept(t)) {
            return
        }
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val logSummary = LogFormatter.format(priority, tag, message)
        if (t != null) {
            firebaseCrashlytics.apply {
                // These keys go on the shared instance just before recordException, so they
                // accompany this report and stay until overwritten by a later one.
                setCustomKey("priority", LogFormatter.levelName(priority))
                setCustomKey("message", message)
                val modelError = ErrorReport(t).modelError
                // When ErrorReport has no model error, or one without a category or subcategory,
                // the key gets "-".
                val sdkCategory = modelError?.category?.value ?: "-"
                val sdkSubcategory = modelError?.subcategory?.value ?: "-"
                setCustomKey("sdk_category", sdkCategory)
                setCustomKey("sdk_subcategory", sdkSubcategory)
                recordException(t)
            }
        } else if (priority >= Log.WARN) {
            firebaseCrashlytics.recordException(TrimmedException(logSummary))
        }
        if (logToConsole && priority < Log.WARN) {
            firebaseCrashlytics.log(logSummary)
        }
    }

    companion object {
        private val logToConsole = !BuildInfo.isRelease()
        private val minLoggablePriority = if (BuildInfo.isRelease()) Log.WARN else Log.VERBOSE
    }
}
