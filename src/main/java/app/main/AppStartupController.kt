/*
 * Runs the environment fetch in a caller-supplied coroutine scope; on success it stops the
 * configuration-ready trace and calls the settings callback. On any failure other than
 * cancellation it logs the error and shows a non-cancellable dialog whose button restarts the same
 * fetch with the same activity, scope and callback, so retries can repeat without limit. Deep-link
 * handling is separate and forwards to the handler only when the activity's intent has a URI with
 * a non-empty scheme.
 */
package app.main

import app.deeplink2.DeepLinkHandler
import app.di.EnvironmentFetcher
import app.errors2.ExceptionMapper
import app.errors2.logThrowable
import app.resources.StringResourceIds
import app.resources2.StyleIds
import app.util2.PerformanceTracer
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class AppStartupController(
    private val environmentInitializer: EnvironmentFetcher,
    private val mainActivityDeepLinkHandler: DeepLinkHandler,
) {

    /**
     * Called only on the success path, so a failed attempt leaves the trace running until a retry
     * succeeds.
     */
    private fun stopConfigurationReadyTrace() {
        PerformanceTracer.getInstance().stopTrace(PerformanceTracer.configurationReadyEvent)
    }

    private fun showStartupErrorDialog(
        activity: BaseActivity,
        e: Throwable,
        onSettingsLoaded: () -> Unit,
        coroutineScope: CoroutineScope,
    ) {
        e.logThrowable(AppErrorCategory.core)
        // The mapped exception supplies both the dialog title, through its key, and the body text.
        val localizedHtgExceptionMessage = ExceptionMapper.toLocalizedException(activity, e)

        val netWorkErrorDialog = MaterialAlertDialogBuilder(activity, StyleIds.Htg_Alert_Dialog_Light)
            .setTitle(localizedHtgExceptionMessage.key)
            .setMessage(localizedHtgExceptionMessage.localizedMessage)
            .setPositiveButton(
                activity.getString(StringResourceIds.app_list_networkproblem_button),
            ) { dialog: DialogInterface, _: Int ->
                startEnvironment(activity, coroutineScope, onSettingsLoaded)
                dialog.dismiss()
            }.create()

        // Not cancellable, so the user can leave the dialog only through the retry button.
        netWorkErrorDialog.setCancelable(false)

        // When the activity is finishing the dialog is skipped, so no retry is offered.
        if (!activity.isFinishing) {
            netWorkErrorDialog.show()
        }
    }

    fun startEnvironment(
        activity: BaseActivity,
        coroutineScope: CoroutineScope,
        onSettingsLoaded: () -> Unit,
    ) {
        coroutineScope.launch {
            try {
                environmentInitializer.launchFetch()
                stopConfigurationReadyTrace()
                onSettingsLoaded()
            } catch (e: Exception) {
                // Cancellation of the scope ends the coroutine quietly instead of showing an error
                // dialog.
                if (e is CancellationException) return@launch
                showStartupErrorDialog(activity, e, onSettingsLoaded, coroutineScope)
            }
        }
    }

    fun handleDeepLink(activity: MainActivity) {
        // The handler is called only when the intent has data and that URI has a non-empty scheme;
        // missing data or scheme does nothing.
        activity.intent.data?.scheme?.takeIf { it.isNotEmpty() }?.let {
            mainActivityDeepLinkHandler.handleDeepLink(activity)
        }
    }
}
