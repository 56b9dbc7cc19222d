package com.teldevo.feature.profile.settings.deleteaccount.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import di.ProfileSettingsComponent
import javax.inject.Inject
import app.screen.NavViewModel

class SurveyFragment : MviComposeFragment<ProfileSettingsComponent>() {

	@Inject
	lateinit var surveyScreenStateFormatter: SurveyUiStateMapper

	override val viewModel: DeleteAccountSurveyViewModel by mviViewModel()

	@Composable
	override fun composeContent() {
		// Each new state emission recomposes and runs the state through the mapper again.
		val state by viewModel.state.collectAsState()

		showSurvey(
			screenState = surveyScreenStateFormatter.toUiState(state),
			onNextClicked = ::onConfirmClicked,
			onCloseClicked = ::onCloseClicked,
			onReasonToggled = ::onReasonSelected
		)
	}

	private fun onCloseClicked() {
		viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
	}

	private fun onConfirmClicked() {
		viewModel.dispatchEvent(DeleteAccountSurveyViewModel.SurveyEvent.NextClickedEvent)
	}

	/**
	 * The item id must exactly match a SurveyReason constant name, because valueOf throws
	 * IllegalArgumentException for any other id. An item without an input field sends a null
	 * input.
	 */
	private fun onReasonSelected(item: SurveyScreenState.SurveyItem) {
		viewModel.dispatchEvent(
			DeleteAccountSurveyViewModel.SurveyEvent.ItemChangedEvent(
				DeleteAccountSurveyViewModel.SurveyState.SurveyItem(
					reason = item.id.let(DeleteAccountSurveyViewModel.SurveyState.SurveyReason::valueOf),
					isSelected = item.isSelected,
					input = item.input?.value
				)
			)
		)
	}
}
