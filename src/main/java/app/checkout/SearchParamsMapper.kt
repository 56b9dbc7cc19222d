/*
 * Builds search parameters from a checkout: the offer's own parameters, plus country and payment
 * type when the form has them.
 */
package app.checkout

import app.country.CountryCode
import app.search.parameters.SearchParameters
import payment.PaymentType2

internal fun Checkout.toSearchParams(): SearchParameters =
    SearchParameters {
        // The offer's parameters go in first, and the form values are added after them.
        addAll(offer.searchParameters)
        form.country?.value?.let { add(CountryCode(it)) }
        form.paymentType?.value?.let { add(PaymentType2(it)) }
    }
