/*
 * Gathers what saveBooking sends: offer and click ids, search parameters, an optional seen price,
 * and meta that defaults to createDefaultMeta().
 */
package app.checkout5

import app.search.parameters.SearchParameters

data class CheckoutSaveApiInput(
    val offerId: String,
    val clickId: String,
    val searchParameters: SearchParameters,
    val seenPrice: Double?,
    val meta: CheckoutSaveMeta = CheckoutSaveMeta.createDefaultMeta()
) {
    companion object
}
