/*
 * Loads a URL into a WebView and suspends until the page reports, through a JavaScript bridge,
 * that a particular element has appeared. Before loading, evaluateJavascript enables scripting,
 * installs a PrintReadyClient, and registers a PrintCallback that holds the coroutine's
 * continuation under the name Callback. When the page finishes loading, the client injects a
 * script that calls Callback.readyToPrint once the element exists, and that call resumes the
 * caller.
 */
package mimefen

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pdfexport.WebViewEvaluator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebViewPdfLoader: WebViewEvaluator {

  override suspend fun evaluateJavascript(view: WebView, url: String) {
    suspendCoroutine<Unit> { continuation ->
      view.settings.domStorageEnabled = true
      view.settings.javaScriptEnabled = true
      view.webViewClient = createWebViewClient()
      // Registered before loadUrl so that the bridge object is present in the page where the
      // injected script runs.
      view.addJavascriptInterface(PrintCallback(continuation), "Callback")
      view.loadUrl(url)
    }
  }

  private fun createWebViewClient(): WebViewClient = PrintReadyClient()

  class PrintReadyClient : WebViewClient() {

    private var injected = false

    override fun onPageFinished(view: WebView, url: String?) {
      super.onPageFinished(view, url)
      // onPageFinished can fire more than once for a load, so this flag keeps the script from
      // being injected again; because each call creates a new client, the flag starts over for
      // every load.
      if (injected) return
      // Waits until the download button is in the DOM, then reports back through the "Callback" interface
      view.evaluateJavascript(
        "(function() {\n    function listen() {\n        var currentNode = document.querySelector('[data-test=\"public-booking-details-download-button\"]');\n        if (currentNode) {\n            Callback.readyToPrint();\n            return;\n        }\n        new MutationObserver(function(mutationList, observer) {\n            var elementNode = document.querySelector('[data-test=\"public-booking-details-download-button\"]');\n            if (elementNode) {\n                this.disconnect();\n                Callback.readyToPrint();\n            }\n        }).observe(document.body, {\n            attributes: false,\n            childList: true,\n            subtree: true }\n        );\n    }\n    listen();\n })();",
        null
      )
      injected = true
    }
  }

  class PrintCallback(private val continuation: Continuation<Unit>) {
    @JavascriptInterface
    fun readyToPrint() = continuation.resume(Unit)
  }
}
