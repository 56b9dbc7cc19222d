package app.checkout

import app.order.status.CheckoutResult
import kotlinx.coroutines.flow.SharedFlow

/**
 * A running native checkout: the current [Checkout], the changes applied to it one at a time,
 * and the transaction that books it.
 */
interface CheckoutApi {
    val eventFlow: SharedFlow<CheckoutLoaded>

    fun getCheckout(): Checkout

    suspend fun process(change: CheckoutChange)

    suspend fun finishTransaction(): CheckoutResult
}
