/*
 * Wraps another BookingApi and passes each fetch through to it unchanged. It then removes the
 * payment options that the PaymentOptionFilter rejects, and leaves price, booking, terms and the
 * completed flag exactly as returned.
 */
package booking.status

import app.payment.PaymentDetails
import app.payment.PaymentOption
import app.payment.PaymentOptionFilter
import app.search.parameters.SearchParameters
import responses.HttpClient

internal class ValidatingPriceDetailsSource(
    private val actual: BookingApi,
    private val jmPaymentOptionValidator: PaymentOptionFilter,
) : BookingApi {
    override suspend fun fetchPriceDetails(
        offerId: String,
        searchParameters: SearchParameters,
        httpClient: HttpClient,
    ): JmDetails {
        return withValidPayment(actual.fetchPriceDetails(offerId, searchParameters, httpClient))
    }

    private fun withValidPayment(jmDetails: JmDetails): JmDetails {
        return jmDetails.copy(
            payment = jmDetails.payment?.let {
                filterPaymentOptions(it)
            },
        )
    }

    private fun filterPaymentOptions(payment: PaymentDetails): PaymentDetails =
        payment.copy(
            options = payment.options.filter { item: PaymentOption ->
                jmPaymentOptionValidator.isSelectable(item)
            },
        )
}
