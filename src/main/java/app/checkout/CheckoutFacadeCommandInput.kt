/*
 * Bundles the current checkout with the offer and form stores that each command reads.
 */
package app.checkout

import app.checkout.form.FormValueStore

data class CheckoutFacadeCommandInput(
    val checkout: Checkout,
    val offerService: OfferSalesRepository,
    val formRepository: FormValueStore,
) {
    companion object
}
