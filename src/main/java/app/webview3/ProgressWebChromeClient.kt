/*
 * Passes each WebView loading progress value, from 0 to 100, to the view model's setProgress after
 * the base OpenUrlChromeClient has handled it. This lets the screen follow loading as it happens.
 */
package app.webview3

import android.webkit.WebView
import app.args.UriArgs
import app.webview2.OpenUrlChromeClient
import com.teldevo.ui.screens.htmlcontent.HtmlContentViewModel

class ProgressWebChromeClient(
    private val viewModel: HtmlContentViewModel,
    openCustomTabRouteFactory: UriArgs
) : OpenUrlChromeClient(
    openCustomTabRouteFactory
) {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.setProgress(newProgress)
    }
}
