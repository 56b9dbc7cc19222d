/*
 * Copies each CSAT state from the sheet presenter into the view model's csatProbability field,
 * replacing the previous value.
 */
package com.teldevo.feature.lorrorix

import app.csat2.CsatSheetPresenter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ThankYouViewStateSetter(
    private val viewModel: LorroRixViewModel,
) : FlowCollector<CsatSheetPresenter.CsatState> {
    override suspend fun emit(value: CsatSheetPresenter.CsatState) {
        viewModel.readStateFlow().update { it.copy(csatProbability = value) }
    }
}
