/*
 * Kotlin suspend-function shape for evaluating a script in a WebView.
 */
package app.pdfexport;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;

public interface WebViewEvaluator {
    Object evaluateJavascript(WebView webView, String script, Continuation continuation);
}
