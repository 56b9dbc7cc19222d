/*
 * Flow of view-model states with loading states removed, made by wrapping each downstream
 * collector in NotLoadingCollector.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFlow(
    private val flow: Flow<LorroRixViewModel.LorroRixState>,
) : Flow<LorroRixViewModel.LorroRixState> {
    override suspend fun collect(collector: FlowCollector<LorroRixViewModel.LorroRixState>) {
        flow.collect(NotLoadingCollector(collector))
    }
}
