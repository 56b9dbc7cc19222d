package app.basket

import basket.BasketSave
import kotlinx.coroutines.flow.SharedFlow

/**
 * The basket of extra items (e.g. insurance) offered for an order: loads the items, adds an item,
 * changes the payment type and saves the basket. [basket] is the latest state and [state] emits
 * every change.
 */
interface BasketSession {
    val state: SharedFlow<BasketStateUpdate>
    val basket: BasketState

    suspend fun load()

    suspend fun changePaymentType(paymentType: String)

    suspend fun addItem(basketItemId: String)

    suspend fun save(): BasketSave
}
