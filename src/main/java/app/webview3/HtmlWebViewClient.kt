/*
 * Extends ErrorAwareWebViewClient to act when a page finishes. A recorded failure is reported to
 * the view model, and otherwise a mostly loaded page gets the HTTP request observer attached. URL
 * overriding stays with the base class.
 */
package app.webview3

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.config.AdminSettings
import app.webview2.ErrorAwareWebViewClient
import com.teldevo.ui.screens.htmlcontent.HtmlContentViewModel

class HtmlWebViewClient(
    private val viewModel: HtmlContentViewModel,
    private val httpRequestObserverJsInterface: HttpRequestObserver,
    adminServerSettings: AdminSettings
) : ErrorAwareWebViewClient(
    adminServerSettings
) {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // A failure takes priority, so the observer is never attached to a page whose load failed.
        if (failingUrl != null) {
            viewModel.reportLoadFailure()
        } else if (view.progress > 85) {
            httpRequestObserverJsInterface.attach(view)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
