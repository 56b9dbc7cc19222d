/*
 * Turns the outcome of finishing the current checkout transaction into a navigation route, a
 * message for the user, or a captured error. resolve is the single entry point. It asks
 * CheckoutProvider for the checkout, finishes the transaction, and branches on the result type to
 * build a redirect route, a payment route chosen by remote config, or a message. Exceptions thrown
 * anywhere along that path are logged under the checkout-transaction category and returned as
 * ErrorResult instead of being rethrown.
 */
package app.checkout3

import app.base2.Route
import app.config2.DataLoader
import app.config2.IntentFactory
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.order.status.CheckoutRedirect
import app.order.status.CheckoutTransactionError
import app.order.status.CheckoutTransactionPayment
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.feature.checkout.payment.PaymentFragmentLauncher
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorUtils
import app.args.ClickNavigation
import app.args.UriArgs

class CheckoutResolver(
    private val checkoutProvider: CheckoutProvider,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val openLorroRixRouteFactory: ClickNavigation,
    private val customTabRouteFactory: UriArgs,
    private val remoteConfig: DataLoader,
) {

    /**
     * offerId and params reach only the in-app payment screen. clickId reaches the redirect route
     * and that screen, but not the custom tab.
     */
    suspend fun resolve(args: ResolveArguments): ResolveResult {
        return try {
            val result = checkoutProvider.requireCheckout().finishTransaction()
            when (result) {
                is CheckoutRedirect -> {
                    // The redirect route pairs the order id from the finished transaction with the
                    // caller's clickId.
                    val route = openLorroRixRouteFactory.create(
                        ClickNavigation.ClickArgs(
                            orderId = result.orderId,
                            clickId = args.clickId
                        )
                    )
                    ResolveResult.RouteResult(route)
                }

                is CheckoutTransactionPayment -> {
                    // Remote config decides between a custom tab and the in-app payment screen
                    val route =
                        if (remoteConfig.isConfigEnabled(FeatureFlag.CheckoutPaymentCustomTab)) {
                            // The custom tab receives only the payment URL and a tracking screen.
                            // The order id, click id and booking-complete state are not passed on
                            // this path.
                            customTabRouteFactory.create(
                                UriArgs.Args(
                                    uriString = result.urlString.value,
                                    trackingScreen = TrackingScreen.JM_PAYMENT
                                )
                            )
                        } else {
                            // The in-app screen gets the full context, including whether the
                            // provider booking is already complete, together with the activity
                            // intent factory.
                            PaymentFragmentLauncher(
                                PaymentFragmentLauncher.Args(
                                    offerId = args.offerId,
                                    clickId = args.clickId,
                                    params = args.params,
                                    orderId = result.orderId,
                                    urlString = result.urlString.value,
                                    isProviderBookingComplete = result.isProviderBookingComplete
                                ),
                                fragmentHolderActivityIntentFactory
                            )
                        }
                    ResolveResult.RouteResult(route)
                }

                is CheckoutTransactionError -> {
                    // The error result is a returned value, not a thrown one, so it is wrapped in
                    // an IllegalArgumentException with the text "label: message" only for logging.
                    // A null label or message appears as the text null.
                    HtgErrorUtils.logThrowableWithDefaults(
                        IllegalArgumentException("${result.label}: ${result.message}"),
                        CheckoutErrorCategory.checkoutTransaction
                    )
                    // Label and message are passed on unchanged, so either may be null.
                    ResolveResult.MessageResult(result.label, result.message)
                }
            }
        } catch (e: Exception) {
            // Any Exception from requireCheckout, finishTransaction or a route factory lands here
            // and is logged once, under the same category that error results use.
            HtgErrorUtils.logThrowableWithDefaults(e, CheckoutErrorCategory.checkoutTransaction)
            ResolveResult.ErrorResult(e)
        }
    }

    data class ResolveArguments(
        val offerId: String,
        val clickId: String,
        val params: SearchParams,
    )

    /**
     * Holds exactly one of three outcomes, and callers branch on the subclass: navigate, show a
     * message, or handle the captured exception.
     */
    sealed class ResolveResult {
        data class RouteResult(val route: Route) : ResolveResult()
        data class MessageResult(val label: String?, val message: String?) : ResolveResult()
        data class ErrorResult(val error: Exception) : ResolveResult()
    }
}
