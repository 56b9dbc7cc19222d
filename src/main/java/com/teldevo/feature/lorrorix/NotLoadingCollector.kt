/*
 * Passes states to the wrapped collector only when isLoading is false; loading states are dropped,
 * not held back.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.FlowCollector

class NotLoadingCollector(
    private val collector: FlowCollector<LorroRixViewModel.LorroRixState>,
) : FlowCollector<LorroRixViewModel.LorroRixState> {
    override suspend fun emit(value: LorroRixViewModel.LorroRixState) {
        if (!value.isLoading) {
            collector.emit(value)
        }
    }
}
