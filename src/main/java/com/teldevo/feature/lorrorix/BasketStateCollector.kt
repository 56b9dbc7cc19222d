/*
 * Sends the tracker's track event the first time a non-loading state arrives, then marks it
 * tracked in the view model's state.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BasketStateCollector(
    private val viewModel: LorroRixViewModel,
) : FlowCollector<LorroRixViewModel.LorroRixState> {
    override suspend fun emit(value: LorroRixViewModel.LorroRixState) {
        // Loading states and states already marked tracked are skipped, so once the flag is set
        // later emissions do nothing.
        if (!value.isLoading && !value.isCompletedTracked) {
            viewModel.readTracker().track()
            viewModel.readStateFlow().update { it.copy(isCompletedTracked = true) }
        }
    }
}
