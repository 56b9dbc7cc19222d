package com.teldevo.feature.checkout.methods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.teldevo.feature.shared.base.compose.MviComposeFragment

import mvi.ViewState

class PaymentMethodsFragment : MviComposeFragment<ViewState>() {

    override val viewModel: AutocompleteFilterSubcomponent by MviComposeFragment.createViewModelLazy(
        this,
        this,
        AutocompleteFilterSubcomponent::class
    )

    /**
     * Collecting the flow as State makes this screen recompose on every new UiState; events go
     * straight back to the view model.
     */
    @Composable
    override fun composeContent() = PaymentMethodsScreen(
        viewState = unwrapState(viewModel.uiStateFlow().collectAsState()),
        onEvent = viewModel::onEvent
    )

    /**
     * Reading value here ties recomposition to the latest state.
     */
    private fun unwrapState(state: State<AutocompleteFilterSubcomponent.UiState>): AutocompleteFilterSubcomponent.UiState =
        state.value
}
