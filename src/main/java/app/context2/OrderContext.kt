/*
 * Pairs an order id with its price in euros as a named context; the factory yields null unless
 * both values are present.
 */
package app.context2

import app.tracking.NamedContext

data class OrderContext(val orderId: String, val priceInEur: Double) : NamedContext {
    override fun getName(): String = OrderContext::class.java.name

    companion object {
        fun create(orderId: String?, priceInEur: Double?): OrderContext? {
            return if (orderId != null && priceInEur != null) {
                OrderContext(orderId, priceInEur)
            } else {
                null
            }
        }
    }
}
