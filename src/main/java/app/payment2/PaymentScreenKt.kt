package app.payment2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import components.ButtonContent
import components.HtgDivider
import components.HtgTopBarLayout
import components.scrollTopBarElevation
import layout.HtgColumn
import layout.HtgModifier
import app.theme2.CompositionLocals
import app.booking.summary.UriRouter
import app.booking.summary.WebView
import compose.webview.WebViewModifier

@Composable
fun PaymentScreen(
    state: PaymentScreenState,
    webViewCommand: UriRouter,
    onBackClick: () -> Unit,
) {
    // The top bar background is derived from this scroll state.
    val contentScrollState = rememberScrollState()
    HtgTopBarLayout(
        backgroundColor = contentScrollState.scrollTopBarElevation(),
        title = state.title,
        primaryAction = ButtonContent.close(onClick = onBackClick),
    ) {
        HtgColumn(
            modifier = HtgModifier.padding(CompositionLocals.spacings.default),
        ) {
            // The banner sits above the divider, inset by the default spacing.
            PaymentBannerSurface(state = state).renderContent(this)
        }
        HtgDivider()
        // The WebView fills the remaining space, and its navigation decisions are routed through
        // webViewCommand.
        WebView(
            modifier = WebViewModifier.from(WebViewModifier.fillMaxSize()),
            uri = state.url,
            userAgent = state.userAgent,
            callback = persistentListOf(webViewCommand),
        )
    }
}
