/*
 * Form and save input that CheckoutProcessStep passes to saveBooking.
 */
package app.order.status

import app.checkout.form.CheckoutForm
import app.checkout5.CheckoutSaveApiInput

data class CheckoutTransactionRequest(val form: CheckoutForm, val input: CheckoutSaveApiInput) {
    companion object
}
