package webbrowser

import android.graphics.Bitmap
import android.webkit.WebView
import app.browser.BrowserViewModel
import app.config.AdminSettings
import app.webview2.ErrorAwareWebViewClient
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface

/**
 * WebView client of the basic browser: it passes the loaded url, the end of loading and a failed
 * main-frame load to the view model, and injects the history script into every page that loaded.
 */
class BrowserWebViewClient(
    adminServerSettings: AdminSettings,
    private val viewModel: BrowserViewModel,
    private val browserHistoryJsInterface: BrowserHistoryJsInterface,
) : ErrorAwareWebViewClient(adminServerSettings) {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        viewModel.setCurrentUrl(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val failedUrl = failingUrl
        if (failedUrl != null) {
            viewModel.reportLoadError(failedUrl)
        } else {
            browserHistoryJsInterface.injectHistoryScript(view)
        }
        viewModel.hideLoading()
    }
}
