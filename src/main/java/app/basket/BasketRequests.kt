/*
 * Builds the search parameters for basket requests from stored basket state. Each builder starts
 * from the state's initial parameters, strips item-id and payment-type entries, then adds the
 * parameters derived from the current items.
 */
package app.basket

import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import basket.collectItemIds
import basket.toSearchParameters
import basket2.BasketItemId
import payment.PaymentType2

internal fun BasketState.BasketStateData.toBasketRequest(): SearchParameters {
    return SearchParametersBuilder().apply {
        addAll(initialSearchParameters)
        remove(BasketItemId.createDescriptor())
        remove(PaymentType2.createDescriptor())
        addAll(items.toSearchParameters())
    }.build()
}

internal fun BasketState.BasketStateData.toAddItemRequest(
    basketItemId: String
): SearchParameters {
    return SearchParametersBuilder().apply {
        addAll(initialSearchParameters)
        remove(PaymentType2.createDescriptor())
        addAll(items.toSearchParameters())
        // Item ids are removed after the items' own parameters are added, so the only item ids
        // sent are those from collectItemIds, which receives the new id.
        remove(BasketItemId.createDescriptor())
        items.collectItemIds(basketItemId)
            .forEach {
                add(BasketItemId(it))
            }
    }.build()
}
