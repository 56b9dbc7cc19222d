package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client that passes the page's progress and title to a [WebViewState]. Without a
 * state it behaves as a plain client.
 */
open class BaseWebChromeClient : WebChromeClient() {

    var state: WebViewState? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val state = state ?: return
        // A finished page is not set back to loading by a late progress report.
        if (state.getLoadState() !is LoadState.Finished) {
            state.setLoadState(LoadState.Loading(newProgress / 100.0f))
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        state?.setTitle(title)
    }
}
