/*
 * Hosts the delete-account survey screen. It collects the view model state, converts it with the
 * injected mapper, and renders it through showSurvey. User actions go back to the view model as
 * events: back becomes GoBack navigation, next becomes NextClicked, and a reason change becomes
 * ItemChanged.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import app.screen.NavViewModel

class SurveyFragment : MviComposeFragment<FragmentState>() {

	/**
	 * This must be injected before composeContent runs; reading an unset lateinit throws.
	 */
	@Inject
	lateinit var surveyScreenStateFormatter: SurveyUiStateMapper

	override val viewModel: DeleteAccountSurveyViewModel by lazyViewModel(this, DeleteAccountSurveyViewModel::class) { savedViewModelFactory }

	@Composable
	override fun composeContent() {
		val state by viewModel.state.collectAsState()

		showSurvey(
			state = surveyScreenStateFormatter.toUiState(state),
			onNextClicked = ::onConfirmClicked,
			onBackClicked = ::onCloseClicked,
			onItemChanged = ::onReasonSelected
		)
	}

	private fun onCloseClicked() {
		viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
	}

	private fun onConfirmClicked() {
		viewModel.dispatchEvent(DeleteAccountSurveyViewModel.SurveyEvent.NextClicked)
	}

	/**
	 * The item id is turned into a SurveyReason through valueOf, so it must exactly match an enum
	 * constant name or an IllegalArgumentException is thrown. The input is null when the item has
	 * none.
	 */
	private fun onReasonSelected(item: SurveyScreenState.Item) {
		viewModel.dispatchEvent(
			DeleteAccountSurveyViewModel.SurveyEvent.ItemChanged(
				DeleteAccountSurveyViewModel.State.Item(
					id = item.id.let(DeleteAccountSurveyViewModel.State.SurveyReason::valueOf),
					isSelected = item.isSelected,
					input = item.input?.value
				)
			)
		)
	}
}
