/*
 * Handles web view navigation: a URL that BasketUrl, checked against the market URL from settings,
 * reports as a bookings URL runs the stored cancel action and cancels the navigation. Every other
 * URL goes to the default handling.
 */
package app.payment2

import android.net.Uri
import basket.BasketUrl
import app.format.EnvironmentSettings
import app.data2.UrlString
import app.booking.summary.DefaultNavigationCommand
import app.booking.summary.NavigationCommandDispatcher.NavigationResult

class PaymentUrlInterceptor(
    private val settings: EnvironmentSettings,
) : DefaultNavigationCommand() {
    /**
     * A no-op by default, so fromUri works before setOnCancelAction is called; each later call
     * replaces the earlier action.
     */
    private var onCancelAction: () -> Unit = {}

    override fun fromUri(uri: Uri): NavigationResult =
        if (BasketUrl(UrlString(uri.toString()), UrlString(settings.marketUrl)).isBookingsUrl()) {
            // The action runs before Cancel is returned to the dispatcher.
            onCancelAction()
            NavigationResult.Cancel
        } else {
            super.fromUri(uri)
        }

    fun setOnCancelAction(onCancelAction: () -> Unit) {
        this.onCancelAction = onCancelAction
    }
}
