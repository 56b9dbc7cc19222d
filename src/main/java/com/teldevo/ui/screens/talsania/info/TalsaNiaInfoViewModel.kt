/*
 * Holds the state of the help info screen and handles link taps on it. The title and answer are
 * read from the SavedStateHandle when the view model is built. The state is then exposed as
 * read-only live data.
 */
package com.teldevo.ui.screens.talsania.info

import androidx.lifecycle.SavedStateHandle
import app.context.getRequired
import app.context.toStateAdapter
import app.args.UriArgs
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.InternalEvent
import com.teldevo.shared.common.model.TalsaNiaResult
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.talsania.TalsaNiaViewModel
import javax.inject.Inject
import app.lifecycle2.NonNullLiveData

class TalsaNiaInfoViewModel @Inject constructor(
    private val openCustomTabRouteFactory: UriArgs,
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.OFFER_HELP_QUESTION.remember()
    /**
     * The key must match the extra written by TalsaNiaInfoActivity.create.
     */
    private val params =
        savedStateHandle.getRequired<TalsaNiaViewModel.HelpItemModel>("details_help_info_activity_params")

    private val mutableStateLiveData = NonNullLiveData(
        State(
            title = params.title,
            answer = params.answer
        )
    )
    val stateLiveData = mutableStateLiveData.toStateAdapter()

    fun onUrlClicked(url: String) {
        // Opens the link as a custom tab route first. It then sends a screen view for the link
        // screen and a tap event labelled with the URL.
        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(url)))

        tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.OFFER_HELP_QUESTION_LINK)
            .send()
        tracker.beginScreen(trackingState.trackingScreen)
            .event("offer_help_question", "tap", url)
            .send()
    }

    /**
     * The title may be null, but an answer entry is always required.
     */
    data class State(val title: String?, val answer: TalsaNiaResult.Entry)
}
