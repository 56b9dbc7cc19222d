/*
 * Hosts the consent preferences screen in Compose. It collects the view model's state flow, turns
 * each state into screen state through the mapper, and hands every user action back to the view
 * model as a dispatched event. Data flows one way, from view model state to the screen, and clicks
 * come back only as events.
 */
package com.teldevo.feature.consent.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel.ConsentPreferencesEvent
import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel.State as ConsentPreferencesState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.consent.di.ConsentPreferencesScreen
import app.screen.NavViewModel as ScreenEvent
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.FragmentState

class ConsentPreferencesFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ConsentPreferencesViewModel by lazyViewModel(this, ConsentPreferencesViewModel::class) { savedViewModelFactory }

    /**
     * Has no initializer, so it must be assigned before composeContent first runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var consentPreferencesStateMapper: ConsentPreferencesStateMapper

    @Composable
    override fun composeContent() {
        // Collecting the flow and reading its value here makes the composition re-run each time
        // the view model emits a new state.
        val uiState = getUiState(viewModel.stateFlow.collectAsState())
        ConsentPreferencesScreen(
            state = consentPreferencesStateMapper.toPreferencesState(uiState),
            onBackClick = ::onBack,
            onAcceptAllClick = ::onAcceptAll,
            onConfirmClick = ::onConfirm,
            onChangeConsentValue = ::onToggleIntegration,
        )
    }

    private fun onToggleIntegration(integration: String) {
        viewModel.dispatchEvent(
            ConsentPreferencesEvent.ChangeConsentStatus(integration)
        )
    }

    private fun onConfirm() {
        viewModel.dispatchEvent(
            ConsentPreferencesEvent.AcceptConsent
        )
    }

    private fun onAcceptAll() {
        viewModel.dispatchEvent(
            ConsentPreferencesEvent.AcceptFullConsent
        )
    }

    /**
     * Back is sent to the view model as a navigation event rather than being handled by the
     * fragment itself.
     */
    private fun onBack() {
        viewModel.dispatchEvent(
            ScreenEvent.NavigationEvent.GoBack
        )
    }

    private fun getUiState(state: State<ConsentPreferencesState>): ConsentPreferencesState {
        return state.value
    }
}
