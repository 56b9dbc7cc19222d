/*
 * Handles pop-up window requests by handing the page a temporary WebView. The first navigation in
 * it is passed to the callback as a URL string, and the temporary view is then destroyed without
 * loading it. Also supplies a blank 50×50 default video poster.
 */
package app.booking.summary

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.accompanist.web.AccompanistWebChromeClient

class PopupWebChromeClient(private val onCreateWindowCallback: (String) -> Unit) :
    AccompanistWebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap? {
        // A new ARGB_8888 bitmap starts fully transparent, so the default poster shows nothing.
        return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        val newWebView = WebView(view.context).apply {
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // We don't want request to be loaded in the temporary webView
                    onCreateWindowCallback(request.url.toString())
                    view.destroy()
                    return true
                }
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).setWebView(newWebView)
        // Sending the message delivers the new WebView to the page that asked for the window;
        // returning true reports that the window was created.
        resultMsg.sendToTarget()
        return true
    }
}
