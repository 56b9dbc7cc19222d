package app.order.status

import app.checkout5.CheckoutSave
import app.checkout5.CheckoutSavePayment
import app.data2.CookieMiddlewareUrlFactory
import app.data2.ParcelableValue
import app.environment2.Environment

/**
 * Turns a saved (or polled) booking into the transaction's result. Null means the order can't
 * be followed yet: no order id, or neither a payment step nor a completed order.
 */
internal object OrderStatusMapper {

    fun map(
        save: CheckoutSave,
        environment: Environment,
        isCustomTabSupportEnabled: Boolean,
        powerUserId: ParcelableValue?,
    ): CheckoutResult? {
        val order = save.order ?: return null
        val orderId = order.orderId ?: return null
        return when (save.payment?.redirect) {
            CheckoutSavePayment.Redirect.THANK_YOU -> CheckoutRedirect(orderId)
            CheckoutSavePayment.Redirect.PAYMENT -> {
                val descriptor = save.descriptor
                // The payment url of the response carries the click id; without one the checkout
                // page of the order is opened.
                val paymentUrl = save.payment.paymentUrl?.let { ClickTrackingUrl(descriptor.clickId, it).buildUrl() }
                    ?: CheckoutPaymentUrlFactory(
                        descriptor.offerId,
                        orderId,
                        descriptor.clickId,
                        save.basketTransactionId,
                        descriptor.searchParameters,
                        environment,
                    ).createUrl()
                // A custom tab has none of the app's cookies, so it opens the page through the
                // cookie middleware.
                val url = if (isCustomTabSupportEnabled) {
                    CookieMiddlewareUrlFactory(paymentUrl, environment, powerUserId).buildUrl()
                } else {
                    paymentUrl
                }
                CheckoutTransactionPayment(orderId, url, order.isProviderBookingCompleted)
            }
            null -> if (order.orderCompleted) CheckoutRedirect(orderId) else null
        }
    }
}
