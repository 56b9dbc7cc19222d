package basket

import responses.HttpClient

/**
 * Saves the basket with the items added to it, for an order.
 */
internal interface BasketSaveApi {
    suspend fun saveOrder(
        input: BasketSaveApiInput,
        client: HttpClient,
    ): BasketSave
}
