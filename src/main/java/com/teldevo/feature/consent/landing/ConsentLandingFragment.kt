package com.teldevo.feature.consent.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import consentui.ConsentLandingScreen
import javax.inject.Inject
import mvi.StateRecord

class ConsentLandingFragment : MviComposeFragment<StateRecord>() {

    /**
     * This is field-injected, so it must be set before renderThemed runs. Reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var consentLandingStateMapper: ConsentLandingStateMapper

    override val viewModel: ConsentLandingViewModel by MviComposeFragment.lazyViewModel(this, this, ConsentLandingViewModel::class)

    @Composable
    override fun renderThemed() {

        // Collecting the state makes the screen recompose whenever the view model emits a new
        // State.
        val viewState by viewModel.state.collectAsState()
        ConsentLandingScreen(
            screenState = consentLandingStateMapper.mapState(viewState) {
                viewModel.dispatchEvent(ConsentLandingViewModel.Action.OpenPrivacyPolicy)
            },
            onPreferencesClick = { viewModel.dispatchEvent(ConsentLandingViewModel.Action.OpenConsentPreferences) },
            onAcceptAllClick = { viewModel.dispatchEvent(ConsentLandingViewModel.Action.AcceptAll) },
        )
    }
}
