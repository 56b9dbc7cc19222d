package webpayment

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The bridge the in-app payment page calls when the payment ends, registered on the web view as
 * [NAME]. The page reports success with the order's id (mid) and failure with its error message.
 * Only pages served from [baseUrl]'s host may report: [webView]'s current page decides, read on the
 * main thread, not the origin the page passes. The callbacks run on the main thread, as the web view
 * calls the bridge on a background one.
 */
class PaymentJavaScriptInterface(
    private val baseUrl: String,
    private val onSuccess: (String) -> Unit,
    private val onFailed: (String) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The web view this bridge is registered on. */
    var webView: WebView? = null

    @JavascriptInterface
    fun onPaymentSuccess(origin: String, mid: String) {
        mainHandler.post { if (isTrusted()) onSuccess(mid) }
    }

    @JavascriptInterface
    fun onPaymentFailed(origin: String, message: String) {
        mainHandler.post { if (isTrusted()) onFailed(message) }
    }

    private fun isTrusted(): Boolean {
        val host = Uri.parse(baseUrl).host ?: return false
        return Uri.parse(webView?.url ?: return false).host == host
    }

    companion object {
        const val NAME = "PaymentInterface"
    }
}
