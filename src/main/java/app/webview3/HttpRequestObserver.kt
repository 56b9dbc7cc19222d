package app.webview3

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Reports the XMLHttpRequest calls a page makes to a listener. attach registers this object under
 * the name the injected script calls and hooks XMLHttpRequest.open and send, so every request and
 * every completed response is passed on with its method and the url the page gave to open.
 */
class HttpRequestObserver private constructor(private val listener: Listener) {

    fun attach(webView: WebView) {
        // The name must stay "HttpRequestObserver", because that is the global the script calls.
        webView.addJavascriptInterface(this, JS_NAME)
        // The callback is null because the script's return value is not used.
        webView.evaluateJavascript(HOOK_SCRIPT, null)
    }

    /**
     * Called from JavaScript on the WebView's bridge thread, not the main thread.
     */
    @JavascriptInterface
    fun onRequest(method: String, url: String) {
        listener.onHttpRequest(method, url)
    }

    @JavascriptInterface
    fun onResponse(method: String, url: String) {
        listener.onHttpResponse(method, url)
    }

    interface Listener {
        fun onHttpRequest(method: String, url: String)

        fun onHttpResponse(method: String, url: String)
    }

    companion object {
        private const val JS_NAME = "HttpRequestObserver"

        // Hooks are installed once per page; the method is upper-cased as XMLHttpRequest does.
        private const val HOOK_SCRIPT = "(function(){" +
            "if(window.__httpRequestObserver){return;}window.__httpRequestObserver=true;" +
            "var open=XMLHttpRequest.prototype.open,send=XMLHttpRequest.prototype.send;" +
            "XMLHttpRequest.prototype.open=function(m,u){this.__hroMethod=String(m).toUpperCase();" +
            "this.__hroUrl=String(u);return open.apply(this,arguments);};" +
            "XMLHttpRequest.prototype.send=function(){var x=this;" +
            "$JS_NAME.onRequest(x.__hroMethod,x.__hroUrl);" +
            "x.addEventListener('load',function(){$JS_NAME.onResponse(x.__hroMethod,x.__hroUrl);});" +
            "return send.apply(this,arguments);};" +
            "})()"

        @JvmStatic
        fun create(listener: Listener): HttpRequestObserver = HttpRequestObserver(listener)
    }
}
