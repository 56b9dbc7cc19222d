/*
 * Flow of offerId values taken from a state flow through StringFieldCollector; repeated values are
 * passed on unchanged.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFieldFlow(
    private val flow: Flow<LorroRixViewModel.LorroRixState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StringFieldCollector(collector))
    }
}
