package com.teldevo.feature.csat.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState

internal class CsatSheetFragment: MviComposeFragment<FragmentState>() {

    override val viewModel: CsatSheetViewModel by lazyViewModel()

    override val isLoadingEnabled: Boolean = false

    /**
     * Unchecked cast: throws ClassCastException if uiState ever holds anything other than a
     * SheetState.
     */
    private fun State<Any>.currentState(): CsatSheetViewModel.SheetState {
        return value as CsatSheetViewModel.SheetState
    }

    @Composable
    override fun composeContent() {
        // collectAsState recomposes this content each time the view model emits a new state.
        viewModel.uiState.collectAsState().currentState().apply {
            // Confirming the error dispatches SubmitFeedback again rather than a dismiss event.
            CsatSheet(
                sheetState = this,
                onScheduleCallClick = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.ScheduleCall) },
                onDismissClick = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.DismissRequest) },
                onInfluenceSelected = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.SelectInfluence(it)) },
                onErrorConfirmed = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.SubmitFeedback) }
            )
        }
    }
}
