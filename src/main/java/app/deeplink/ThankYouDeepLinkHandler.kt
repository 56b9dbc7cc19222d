/*
 * Reads the checkout result from the link through CheckoutUrl, which is built from the full URI
 * string and the configured scheme prefix. It routes either to the payment error sheet or to a
 * ClickNavigation route for the order. A payment error id takes precedence over every other case,
 * and a thank-you or pending link also needs an order id. Each handled branch tracks the
 * invocation, emits one route and calls end before returning; unmatched links go to passToNext.
 */
package app.deeplink

import android.net.Uri
import app.args.ClickNavigation
import app.args.ErrorNavigation
import app.checkout4.CheckoutUrl
import app.data2.UrlString
import app.di.AppConfig
import app.tracking.Tracker
import core.ActivityRef
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

/**
 * Resolves the deep links pointing to the page indicating the result of the checkout process.
 */
class ThankYouDeepLinkHandler(
    tracker: Tracker,
    private val lorroRixRouteFactory: ClickNavigation,
    private val openPaymentErrorSheetRouteFactory: ErrorNavigation,
    private val localConfig: AppConfig
) : AbstractDeepLinkResolver(
        tracker
) {

    /**
     * Shared by both handled branches, so the same label is recorded whichever route is emitted.
     */
    private fun trackInvocation(linkUrl: String) {
        if (isTrackingEnabled) {
            tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                .withCategoryActionLabel("deeplink_invocation", "deeplink_jm_thank_you", linkUrl)
                .send()
        }
    }

    override suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLinkData: DeepLinkData?, routeStream: Subject<Any>) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        val urlString = UrlString(uri.toString())
        val deepLinkUrlPrefix = UrlString("${localConfig.deepLinkSchema}://")
        val checkoutUrl = CheckoutUrl(urlString, deepLinkUrlPrefix)

        // Payment errors take the priority for handling.
        val paymentErrorMessageId = checkoutUrl.errorMessageId
        val orderId = checkoutUrl.orderId

        if (paymentErrorMessageId != null) {
            trackInvocation(uri.toString())

            // Navigate to the `payment error` sheet.
            routeStream.onNext(openPaymentErrorSheetRouteFactory.create(ErrorNavigation.ErrorArgs(paymentErrorMessageId)))

            end(routeStream)
            return
        } else if ((checkoutUrl.isThankYou || checkoutUrl.isPending) && orderId != null) {
            trackInvocation(uri.toString())

            routeStream.onNext(lorroRixRouteFactory.create(ClickNavigation.ClickArgs(orderId)))
            end(routeStream)
            return
        }

        passToNext(activityRef, uri, deepLinkData, routeStream)
    }
}
