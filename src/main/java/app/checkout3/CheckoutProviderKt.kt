/*
 * Calls initialized with the checkout if one is loaded, otherwise calls notInitialized.
 */
package app.checkout3

import app.checkout.CheckoutApi

internal inline fun CheckoutProvider.ifInitialized(notInitialized: () -> Unit, initialized: (CheckoutApi) -> Unit) {
    if (hasCheckout()) {
        initialized(requireCheckout())
    } else {
        notInitialized()
    }
}
