/*
 * Maps each view-model state to its order's offerId, emitting null when orderInfo or offerId is
 * missing.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.FlowCollector

class StringFieldCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<LorroRixViewModel.LorroRixState> {
    override suspend fun emit(value: LorroRixViewModel.LorroRixState) {
        collector.emit(value.orderInfo?.offerId)
    }
}
