/*
 * Builds the description screen's state once from the launch arguments in the saved-state handle
 * and exposes it as a read-only flow. The arguments are read first, filtered into a Parcelable
 * State, then handed to restoreStateFlow under a fixed key.
 */
package com.teldevo.ui.screens.details.description

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.DescriptionArgs
import com.teldevo.logging.AppErrorCategory
import app.errors2.HtgErrorSubCategory
import app.context.toBroadcastFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import app.screen.NavViewModel
import app.screen.ScreenTracking

class DescriptionViewModel(savedStateHandle: SavedStateHandle): NavViewModel(savedStateHandle) {

    override val logger: HtgErrorSubCategory
        get() = AppErrorCategory.details

    override val trackingState: ScreenTracking
        get() = args.trackingScreen.remember()

    /**
     * Must stay above uiState, whose initializer reads args during construction.
     */
    private val args = DescriptionLauncher.fromSavedStateHandle(savedStateHandle)

    private val uiState =
        MutableStateFlow(
            State(
                title = args.title,
                content = args.content,
                list = args.list.filter {
                    // Entries with neither a label nor an icon are dropped. For example, three
                    // entries where one has both null leave two rows.
                    it.label != null ||
                            it.icon != null
                },
                shortDescription = args.shortDescription
            )
        ).restoreStateFlow(
        KEY_SAVED_STATE
    )

    @Parcelize
    data class State(
        val title: String,
        val content: String?,
        val list: List<DescriptionArgs.DescriptionListItem>,
        val shortDescription: String?
    ): Parcelable

    /**
     * Callers read only this flow, while uiState stays private, so only this class can change the
     * state.
     */
    val stateFlow = uiState.toBroadcastFlow()

    companion object {
        private const val KEY_SAVED_STATE = "description_view_model_state"
    }
}
