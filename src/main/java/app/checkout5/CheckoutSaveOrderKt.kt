/*
 * Reads a checkout-save JSON response into an order, returning null when it has neither an order
 * id nor a status URL.
 */
package app.checkout5

import app.data2.parseUrlValueOrNull
import app.json.JsonValue

fun JsonValue.parseCheckoutSaveOrder(): CheckoutSaveOrder? {
    val orderId = getChild("order").getChild("orderId").stringOrNull()
    val orderCompleted = getChild("orderCompleted").booleanOr()

    // The nested order.orderStatusUrl wins; the top-level orderStatusUrl is used only when the
    // nested one is missing or unparseable.
    val orderStatusUrl = getChild("order").getChild("orderStatusUrl").parseUrlValueOrNull()
        ?: getChild("orderStatusUrl").parseUrlValueOrNull()

    // The JSON key lacks the trailing d of the property name.
    val isProviderBookingCompleted = getChild("isProviderBookingComplete").booleanOr()

    // There failed to be an order.
    if (orderId == null && orderStatusUrl == null) return null

    // Either field alone suffices, e.g. only a status URL yields an order with a null id.
    return CheckoutSaveOrder(
        orderId = orderId,
        orderCompleted = orderCompleted,
        orderStatusUrl = orderStatusUrl,
        isProviderBookingCompleted = isProviderBookingCompleted,
    )
}
