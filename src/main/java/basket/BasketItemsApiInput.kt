/*
 * Carries the values BasketItemsApi2 needs for one request; the null ones are left out of its
 * query.
 */
package basket

import app.search.parameters.SearchParameters

internal data class BasketItemsApiInput(
    val offerId: String,
    val orderId: String?,
    val clickId: String?,
    val travelPriceWithoutBasketItems: Double?,
    val searchParameters: SearchParameters,
    val placementId: CheckoutStage,
)
