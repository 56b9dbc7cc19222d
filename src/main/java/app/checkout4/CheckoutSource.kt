/*
 * Named identifiers for where a checkout event comes from; the fixed sources are shared instances,
 * while internalError builds a new one on each call.
 */
package app.checkout4

import app.sdk.NamedIdentifier

class CheckoutSource(value: String): NamedIdentifier(value) {

    companion object {
        val apiResponse = CheckoutSource("api_response")
        val transaction = CheckoutSource("transaction")
        val basket = CheckoutSource("basket")
        val basketInvalidContext = CheckoutSource("basket_invalid_context")
        val basketSave = CheckoutSource("basket_save")

        fun internalError() = CheckoutSource("internal_error")
    }
}
