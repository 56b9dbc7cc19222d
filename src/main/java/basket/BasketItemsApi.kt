package basket

import responses.HttpClient

/**
 * Loads the items that can be added to the basket of an offer or order.
 */
internal interface BasketItemsApi {
    suspend fun fetchBasketItems(
        input: BasketItemsApiInput,
        client: HttpClient,
    ): BasketItems
}
