/*
 * Defines basket error codes as named identifiers, with two shared predefined instances.
 */
package app.basket

import app.sdk.NamedIdentifier

class BasketErrorType(value: String) : NamedIdentifier(value) {
    companion object {
        val missingOrderId = BasketErrorType("missing_order_id")
        val dataNotAvailable = BasketErrorType("data_not_available")
    }
}
