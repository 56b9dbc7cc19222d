/*
 * Hosts the flexible-dates screen in Compose. The view model is created lazily from the
 * saved-state factory. Its state is observed and passed to FlexibleCalendar, and every UI event
 * goes back through dispatchEvent.
 */
package com.teldevo.calendar.flexible

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.context.observeAsStateCompat
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class FlexibleDatesFragment : MviComposeFragment<FragmentState>() {

	override val viewModel: FlexibleDatesViewModel by lazyViewModel(this, FlexibleDatesViewModel::class) { savedViewModelFactory }

	override val isLoadingEnabled: Boolean
		get() = false

	@Composable
	override fun composeContent() {
		// Fills the screen while safeDrawingPadding keeps the content clear of system bars and
		// cutouts.
		Box(
			modifier = Modifier
				.fillMaxSize()
				.safeDrawingPadding()
		) {

			FlexibleCalendar(
				state = viewModel.getState().observeAsStateCompat().value,
				eventCallback = { event ->
					viewModel.dispatchEvent(event)
				}
			)
		}
	}
}
