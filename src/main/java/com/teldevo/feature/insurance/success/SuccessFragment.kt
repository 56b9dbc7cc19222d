/*
 * Shows the add-on confirmation screen in Compose. It collects the view model's state and turns
 * each value into a screen state with the formatter. The close and done clicks go back to the view
 * model as events, and both end in the same exit there.
 */
package com.teldevo.feature.insurance.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.insurance.showSuccessScreen
import app.screen.NavViewModel
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class SuccessFragment : MviComposeFragment<FragmentState>() {

    /**
     * This is lateinit, so it must be assigned before composeContent runs; reading it earlier
     * throws.
     */
    lateinit var successScreenStateFormatter: SuccessScreenStateFormatter

    override val viewModel: SuccessViewModel by lazyViewModel(this, SuccessViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        val viewModelState by viewModel.state.collectAsState()

        // Formatting runs again on each recomposition, so every new state value is reflected in
        // the text.
        val screenState = successScreenStateFormatter.format(viewModelState)

        showSuccessScreen(
            state = screenState,
            onCloseClick = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
            onDoneClick = { viewModel.dispatchEvent(SuccessViewModel.Event.DoneClick) }
        )
    }
}
