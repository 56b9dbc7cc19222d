/*
 * Presents a flow of basket state data as a flow of basket items, wrapping each downstream
 * collector in BasketItemCollector per collection.
 */
package com.teldevo.feature.lorrorix

import app.basket.BasketState
import basket.BasketItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasketItemFlow(
    private val flow: Flow<BasketState.BasketStateData?>,
) : Flow<BasketItem?> {
    override suspend fun collect(collector: FlowCollector<BasketItem?>) {
        flow.collect(BasketItemCollector(collector))
    }
}
