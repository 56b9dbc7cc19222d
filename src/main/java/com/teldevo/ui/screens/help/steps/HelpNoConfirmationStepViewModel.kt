/*
 * A screen-tracked view model for the no-confirmation help step that adds nothing beyond
 * BaseViewModel.
 */
package com.teldevo.ui.screens.help.steps

import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.HELP_NO_CONFIRMATION)
class HelpNoConfirmationStepViewModel(tracker: Tracker) : BaseViewModel(tracker)
