package com.teldevo.feature.consent.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel.ConsentPreferencesEvent
import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel.ConsentPreferencesState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.consent.di.ConsentPreferencesScreen
import events.ScreenEvent
import fragmentviewmodel.FragmentState

class ConsentPreferencesFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ConsentPreferencesViewModel by fragmentViewModel()

    /**
     * Must be assigned before the first composition; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentPreferencesStateMapper: ConsentPreferencesStateMapper

    @Composable
    override fun renderThemed() {
        // Reading the collected State during composition makes renderThemed recompose each time
        // the view model emits a new state.
        val uiState = getUiState(viewModel.getStateFlow().collectAsState())
        ConsentPreferencesScreen(
            state = consentPreferencesStateMapper.toPreferencesState(uiState),
            onBackClick = ::onBack,
            onAcceptAllClick = ::onAcceptAll,
            onPreferencesConfirmationClick = ::onConfirm,
            onToggleIntegration = ::onToggleIntegration,
        )
    }

    /**
     * The received string goes into ChangeConsentStatus unchanged.
     */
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
     * Back goes to the view model as a navigation event instead of being handled by the fragment.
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
