/*
 * Renders CsatSheet as Compose content from CsatSheetViewModel. The view model's uiState is
 * collected, cast to CsatSheetViewModel.State and passed in, and each user action goes back to the
 * view model as a SheetEvent through dispatchEvent.
 */
package com.teldevo.feature.csat.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

internal class CsatSheetFragment: MviComposeFragment<FragmentState>() {

    /**
     * Created lazily on first access, with savedViewModelFactory supplying the factory.
     */
    override val viewModel: CsatSheetViewModel by lazyViewModel(this, CsatSheetViewModel::class) { savedViewModelFactory }

    override val isLoadingEnabled: Boolean = false

    /**
     * Unchecked cast: throws ClassCastException if uiState ever holds anything other than a
     * State.
     */
    private fun State<Any>.currentState(): CsatSheetViewModel.State {
        return value as CsatSheetViewModel.State
    }

    @Composable
    override fun composeContent() {
        // collectAsState updates on each uiState emission, so the sheet recomposes with every new
        // state.
        viewModel.uiState.collectAsState().currentState().apply {
            // SelectInfluence carries the value the sheet passes to its callback; the other three
            // events take no arguments.
            CsatSheet(
                state = this,
                onScheduleCallClick = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.ScheduleCall) },
                onDismiss = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.DismissRequest) },
                onInfluenceClick = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.SelectInfluence(it)) },
                onSubmitClick = { viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.SubmitFeedback) }
            )
        }
    }
}
