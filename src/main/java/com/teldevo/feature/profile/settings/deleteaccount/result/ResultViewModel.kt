/*
 * Drives the deletion result screen from the success flag restored through ResultScreenKey.parse.
 * That flag selects the tracked screen and seeds a saved parcelable State, which is exposed as a
 * read-only state flow. The back action is redirected to a SurveyBackStackPopper route instead of
 * the default navigation.
 */
package com.teldevo.feature.profile.settings.deleteaccount.result

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize
import app.settings.buttons.SurveyBackStackPopper
import app.screen.NavViewModel
import app.screen.TrackedViewModel

class ResultViewModel(
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val args: ResultScreenKey.Args = ResultScreenKey.parse(savedStateHandle)

    /**
     * A true flag tracks the process-complete screen, and false tracks the process-failed screen.
     */
    override val trackingState = (
        if (args.isSuccessful)
            TrackingScreen.ACCOUNT_DELETION_PROCESS_COMPLETE
        else
            TrackingScreen.ACCOUNT_DELETION_PROCESS_FAILED
    ).remember()

    override val logger: HtgErrorSubCategory = ProfileErrorCategory.deletionResult

    private val _state by savedParcelable(State(args.isSuccessful))
    val state = _state.asStateFlow()

    override fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            // GoBack pops through SurveyBackStackPopper, while every other navigation event keeps
            // the base handling.
            NavigationEvent.GoBack -> emitRoute(SurveyBackStackPopper())
            else -> super.handleNavigationEvent(event)
        }
    }

    @Parcelize
    data class State(val isSuccessful: Boolean) : Parcelable
}
