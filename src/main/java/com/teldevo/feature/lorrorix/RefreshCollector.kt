/*
 * Calls the tracker's refresh for every state emitted, whatever the state holds.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val viewModel: LorroRixViewModel,
) : FlowCollector<LorroRixViewModel.LorroRixState> {
    override suspend fun emit(value: LorroRixViewModel.LorroRixState) {
        viewModel.readTracker().refresh()
    }
}
