/*
 * Connects a WebView to the navigation dispatcher: history, page-start, page-finish and
 * URL-loading callbacks ask the routers first and reach the base client only on Continue.
 * Main-frame load errors and SSL errors are logged as ConnectExceptions and stored in failingUrl.
 * onPageStarted clears failingUrl, and onPageFinished reads it to skip the finish check after a
 * failed load. URLs that are not network URLs go to an external app instead of the WebView.
 */
package app.booking.summary

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.booking.summary.NavigationCommandDispatcher.NavigationResult
import app.errors2.logThrowableWithDefaults
import com.google.accompanist.web.AccompanistWebViewClient
import com.teldevo.ui.shared.composition.SharedErrorCategory
import java.net.ConnectException

open class NavigationWebViewClient(private val commandsManager: NavigationCommandDispatcher) :
    AccompanistWebViewClient() {

    /**
     * Set by a main-frame load error and cleared at each page start; non-null means the current
     * page failed to load.
     */
    private var failingUrl: String? = null

    private fun onLoadError(errorCode: Int, description: String, failingUrl: String, isForMainFrame: Boolean) {
        // Subresource errors are not logged; only a main-frame failure is logged and marks the
        // page as failed.
        if (isForMainFrame) {
            this.failingUrl = failingUrl
            val logMessage =
                "Failed to load the requested URL. Error: $errorCode - $description; Failing url: $failingUrl"
            val connectException = ConnectException(logMessage)
            connectException.logThrowableWithDefaults(SharedErrorCategory.webView)
        }
    }

    // Hands non-network URLs to an external app; returns true when the WebView must not load them
    private fun openExternalApp(context: Context, url: String): Boolean {
        var result = false
        if (!URLUtil.isNetworkUrl(url)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.logThrowableWithDefaults(SharedErrorCategory.webView)
            }
            // Set to true even when no app handles the URL, so a non-network URL is not loaded in
            // the WebView.
            result = true
        }
        return result
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        // If any router returns Cancel, the base client does not receive the history update.
        if (commandsManager.canVisitHistory(url!!, isReload) == NavigationResult.Continue) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Commands are skipped when the main frame failed to load
        when {
            // Only a page that loaded without a main-frame error goes through the routers; a
            // failed page reaches the base client directly.
            failingUrl == null -> {
                if (commandsManager.canFinishPage(url!!) == NavigationResult.Continue) {
                    super.onPageFinished(view, url)
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Cleared first so that an error from the previous page does not suppress this page's
        // finish check.
        failingUrl = null
        if (commandsManager.canStartPage(url!!) == NavigationResult.Continue) {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request != null && error != null) {
            onLoadError(error.errorCode, error.description.toString(), request.url.toString(), request.isForMainFrame)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Passed as a main-frame failure, whichever resource raised it, so the finish check for
        // this page is skipped.
        super.onReceivedSslError(view, handler, error)
        onLoadError(error.primaryError, "Received an SSL error.", error.url, true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        val context = view?.context
        when {
            // Routers are asked first; a Cancel stops the load even for a network URL, and
            // returning true keeps the WebView from loading it.
            uri != null && commandsManager.canLoadUri(uri) == NavigationResult.Cancel -> return true
            // Otherwise a non-network URL, such as a custom scheme, is opened externally; an http
            // or https link falls through to the base client.
            uri != null && context != null && openExternalApp(context, uri.toString()) -> return true
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
