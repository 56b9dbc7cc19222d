package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view client that keeps a [WebViewState] in step with the page: loading, finished, the
 * visited history and the main-frame error. Without a state it behaves as a plain client.
 */
open class BaseWebViewClient : WebViewClient() {

    var state: WebViewState? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state?.setLoadState(LoadState.Loading(0.0f))
        state?.setErrorMessage(null)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state?.setLoadState(LoadState.Finished)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val history = state?.history ?: return
        // A reload revisits the page already at the end of the history.
        if (url != null && !(isReload && history.lastOrNull() == url)) {
            history.add(url)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            state?.setErrorMessage(error?.description?.toString())
        }
    }
}
