/*
 * Parses the payment part of a checkout-save JSON response, returning null unless a known redirect
 * or a payment URL is present, and supplies the string lookup for redirects.
 */
package app.checkout5

import app.data2.parseUrlValueOrNull
import app.json.JsonValue

fun JsonValue.parseCheckoutSavePayment(): CheckoutSavePayment? {
    val redirect = CheckoutSavePayment.Redirect.Companion.fromValue(getChild("redirect").stringOr())
    val paymentUrl = getChild("paymentUrl").parseUrlValueOrNull()
    // Category does not count toward presence; an unknown category just stays null.
    val category = CheckoutSavePayment.PaymentCategory.Companion.fromValue(getChild("category").stringOr())

    // There failed to be a payment.
    if (redirect == null && paymentUrl == null) return null

    // e.g. redirect thankYou with no paymentUrl still returns a payment.
    return CheckoutSavePayment(
        redirect = redirect,
        paymentUrl = paymentUrl,
        category = category,
    )
}

/**
 * Same exact-match lookup as PaymentCategory.fromValue, attached to Redirect's empty companion.
 */
fun CheckoutSavePayment.Redirect.Companion.fromValue(value: String): CheckoutSavePayment.Redirect? {
    return CheckoutSavePayment.Redirect.entries
        .firstOrNull { it.value == value }
}
