/*
 * Refetches the offer only when the search parameters derived from the checkout differ from those
 * stored on the loaded offer.
 */
package app.checkout

internal class ReconcileOfferCommand : CheckoutCommand {
    override suspend fun execute(input: CheckoutFacadeCommandInput): Checkout {
        val offerKey = input.checkout.offer.searchParameters
        val searchParams = input.checkout.toSearchParams()

        return if (searchParams != offerKey) {
            FetchPriceCommand(searchParams)
                .execute(input)
        } else {
            // The parameters match, so no repository call is made.
            input.checkout
        }
    }
}
