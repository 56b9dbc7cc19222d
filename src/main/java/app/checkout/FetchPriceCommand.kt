package app.checkout

import app.checkout.form.toPaymentField
import app.search.parameters.SearchParameters

internal class FetchPriceCommand(
    private val searchParameters: SearchParameters? = null,
) : CheckoutCommand {

    override suspend fun execute(input: CheckoutFacadeCommandInput): Checkout {
        // Without an explicit searchParameters, the parameters are derived from the current checkout.
        val offer = input.offerService
            .loadOfferDetails(searchParameters ?: input.checkout.toSearchParams())

        // Take over the payment field of the loaded offer, restored through the form repository
        val updatedForm = input.checkout.form.let { form ->
            offer.payment
                ?.toPaymentField()
                ?.let { input.formRepository.restoreField(it) }
                ?.let { form.copy(paymentType = it) }
                ?: form
        }

        // The offer is always replaced. The form keeps its payment field when the offer has none.
        return input.checkout.copy(
            offer = offer,
            form = updatedForm,
        )
    }
}
