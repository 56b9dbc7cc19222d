/*
 * Lays out the payment screen inside a checkout layout titled from the state, whose close action
 * calls onBackClick. The body holds the bordered banner, a divider and a full-size web view that
 * loads the state's URL with its user agent. The given UriRouter is the web view's only navigation
 * callback.
 */
package app.payment2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui3.topBarElevation
import checkoutui.CheckoutMainLayout
import theme.HtgTheme
import components.HtgDivider
import layout.HtgColumn
import app.booking.summary.UriRouter
import app.booking.summary.WebView

@Composable
fun PaymentScreen(
    state: PaymentScreenState,
    webViewCommand: UriRouter,
    onBackClick: () -> Unit,
) {
    val contentScrollState = rememberScrollState()
    CheckoutMainLayout(
        title = state.title,
        topBarElevation = topBarElevation(contentScrollState),
        onClose = onBackClick,
    ) {
        HtgColumn(
            modifier = Modifier.padding(HtgTheme.spacing.medium),
        ) {
            PaymentBannerSurface(state = state).renderContent(this)
        }
        HtgDivider()
        WebView(
            modifier = Modifier.fillMaxSize(),
            url = state.url,
            userAgent = state.userAgent,
            callback = persistentListOf(webViewCommand),
        )
    }
}
