/*
 * Shows a web page through the Accompanist WebView and sets up the Android view once it is
 * created. Navigation goes through a client built from the UriRouter list, and new-window requests
 * go to onCreateWindow.
 */
package app.booking.summary

import com.google.accompanist.web.rememberWebViewState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.ui.Modifier
import webpayment.PaymentJavaScriptInterface

@Composable
fun WebView(
    modifier: Modifier = Modifier,
    url: String,
    userAgent: String? = null,
    onCreateWindow: (String) -> Unit = { ignoreUrl(it) },
    callback: ImmutableList<UriRouter> = persistentListOf(),
    javaScriptInterfaces: List<PaymentJavaScriptInterface> = emptyList(),
) {
    val state = rememberWebViewState(url)
    // On creation, JavaScript, DOM storage and script-opened windows are enabled and file access
    // is off. Each bridge gets the view before registration. The client is rebuilt only when
    // callback changes.
    com.google.accompanist.web.WebView(
        state = state,
        modifier = modifier,
        onCreated = {
            it.settings.userAgentString = userAgent
            it.settings.javaScriptEnabled = true
            it.settings.allowFileAccess = false
            it.settings.domStorageEnabled = true
            it.settings.setSupportMultipleWindows(true)
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            javaScriptInterfaces.forEach { bridge -> bridge.webView = it; it.addJavascriptInterface(bridge, PaymentJavaScriptInterface.NAME) }
        },
        client = remember(callback) { NavigationWebViewClient(NavigationCommandDispatcher(callback)) },
        chromeClient = remember { PopupWebChromeClient(onCreateWindow) },
    )
}

/**
 * Default onCreateWindow discards the URL.
 */
private fun ignoreUrl(url: String) = Unit
