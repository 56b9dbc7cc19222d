/*
 * Holds the HTML screen's state: a loadError field that the activity observes to show errors, and
 * a progress field that starts at 0. It also listens to the WebView's HTTP traffic, logging each
 * request and response and finishing the screen when a captcha POST response is seen.
 */
package com.teldevo.ui.screens.htmlcontent

import app.actions.FinishActivityAction
import androidx.databinding.ObservableField
import app.ui4.BaseViewModel
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.logThrowable
import app.logging.AppLogger
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.webview3.HttpRequestObserver

@ScreenTracked(TrackingScreen.HTML_CONTENT)
class HtmlContentViewModel(tracker: Tracker) : BaseViewModel(tracker), HttpRequestObserver.Listener {

    val loadError: ObservableField<Exception> = ObservableField()

    val progress: ObservableField<Int> = ObservableField(0)

    /**
     * Besides answering true, this requests that the activity be finished.
     */
    override fun isReady(): Boolean {
        navigate(FinishActivityAction())
        return true
    }

    override fun onBackPressed(): Boolean {
        navigate(FinishActivityAction())
        return true
    }

    /**
     * Each call builds a new exception, so the activity's distinctUntilChanged lets every failure
     * through and shows a new snackbar.
     */
    fun reportLoadFailure() {
        val throwable = IllegalArgumentException("HTML content failed to be loaded.")
        logThrowable(throwable, AppErrorCategory.unspecified)
        loadError.set(throwable)
    }

    fun setProgress(value: Int) {
        progress.set(value)
    }

    override fun onHttpRequest(method: String, url: String) {
        AppLogger.log("Handling HTTP request: [%s] %s", method, url)
    }

    override fun onHttpResponse(method: String, url: String) {
        AppLogger.log("Handling HTTP response: [%s] %s", method, url)
        // Both checks are exact string matches, so url must be exactly "/captcha" as the observer
        // reports it.
        if ("POST" == method && "/captcha" == url) {
            AppLogger.log("Detected an HTTP response indicating a CAPTCHA being solved. Exiting current flow.")
            navigate(FinishActivityAction())
        }
    }
}
