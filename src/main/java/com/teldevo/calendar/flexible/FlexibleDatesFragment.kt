package com.teldevo.calendar.flexible

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import flow.observeAsStateCompat
import fragmentviewmodel.FragmentState

class FlexibleDatesFragment : MviComposeFragment<FragmentState>() {

	override val viewModel: FlexibleDatesViewModel by viewModelLazy<FlexibleDatesViewModel>()

	override val flexible: Boolean
		get() = false

	@Composable
	override fun renderThemed() {
		Box(
			modifier = Modifier
				.fillMaxSize()
				.safeDrawingPadding()
		) {

			// Every selection change goes to the view model as an event, and the state it produces
			// is rendered here again.
			FlexibleCalendar(
				state = viewModel.state.observeAsStateCompat().value,
				onSelectionChanged = { event ->
					viewModel.dispatchEvent(event)
				}
			)
		}
	}
}
