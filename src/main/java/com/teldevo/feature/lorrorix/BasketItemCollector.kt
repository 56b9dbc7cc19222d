/*
 * Adapts a collector of basket items so it can collect basket state, forwarding each state's item
 * found by findCoverGeniusOffer.
 */
package com.teldevo.feature.lorrorix

import app.basket.BasketState
import app.checkout2.findCoverGeniusOffer
import basket.BasketItem
import kotlinx.coroutines.flow.FlowCollector

class BasketItemCollector(
    private val collector: FlowCollector<BasketItem?>,
) : FlowCollector<BasketState.BasketStateData?> {
    override suspend fun emit(value: BasketState.BasketStateData?) {
        // A null state is forwarded as null rather than skipped.
        collector.emit(value?.findCoverGeniusOffer())
    }
}
