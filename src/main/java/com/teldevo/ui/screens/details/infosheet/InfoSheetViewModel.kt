/*
 * Keeps the info sheet's state, which starts open with the route arguments and is held through
 * savedParcelable. Link clicks emit a custom-tab route for the clicked URL. Dismiss requests only
 * set isOpen to false, and the fragment sends GoBack afterwards.
 */
package com.teldevo.ui.screens.details.infosheet

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import app.args.UriArgs as OpenCustomTabRouteFactory
import app.data2.Paragraph
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

class InfoSheetViewModel(
    private val openCustomTabRouteFactory: OpenCustomTabRouteFactory,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * Must stay above _state, because property initializers run in declaration order and _state's
     * initial value reads args.
     */
    private val args = InfoSheetRoute.fromSavedStateHandle(savedStateHandle)

    override val logger: HtgErrorSubCategory
        get() = AppErrorCategory.details

    override val trackingState: ScreenTracking
        get() = TrackingScreen.DETAILS_INFO_SHEET.remember()

    override fun onEventReceived(event: BaseEvent) {
        // Any event that is not an InfoSheetEvent gets no handling here.
        if (event !is InfoSheetEvent) return
        when (event) {
            is InfoSheetEvent.OnLinkClick -> {
                emitRoute(openCustomTabRouteFactory.create(OpenCustomTabRouteFactory.Args(event.url)))
            }

            // Only closes the dialog, because copy keeps title and content unchanged; navigating
            // back is left to the fragment.
            InfoSheetEvent.OnDismissRequest -> _state.update { it.copy(isOpen = false) }
        }
    }

    sealed class InfoSheetEvent : BaseEvent() {
        data class OnLinkClick(val url: String) : InfoSheetEvent()
        data object OnDismissRequest : InfoSheetEvent()
    }

    /**
     * Starts with isOpen true, so the dialog shows as soon as it is first composed.
     */
    private val _state: MutableStateFlow<State> by savedParcelable(
        State(
            title = args.title,
            content = args.content,
            isOpen = true
        )
    )

    val uiState = _state.toBroadcastFlow()

    @Parcelize
    data class State(
        val title: String?,
        val content: Paragraph,
        val isOpen: Boolean
    ) : Parcelable
}
