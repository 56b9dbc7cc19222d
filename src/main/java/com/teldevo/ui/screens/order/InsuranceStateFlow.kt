package com.teldevo.ui.screens.order

import basket.BasketItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps OrderViewModel.State events to extract and emit insurance basket data.
 *
 * This flow wrapper unwraps order state emissions to provide direct access to the insurance
 * basket item, which is used to control the visibility of insurance UI elements.
 */
internal class InsuranceStateFlow(
    private val upstream: Flow<OrderViewModel.State>
) : Flow<BasketItem?> {
    override suspend fun collect(collector: FlowCollector<BasketItem?>) {
        // Every order state is forwarded, so the same insuranceBasket, including null, can reach
        // the collector repeatedly. Nothing is deduplicated here.
        upstream.collect(object : FlowCollector<OrderViewModel.State> {
            override suspend fun emit(value: OrderViewModel.State) {
                collector.emit(value.insuranceBasket)
            }
        })
    }
}
