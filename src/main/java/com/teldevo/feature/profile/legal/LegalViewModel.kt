/*
 * Decides which legal documents can be opened and turns a tap on one into a navigation route. The
 * item list is built from the environment's URLs, without any item whose URL is blank, and is held
 * in a saved parcelable state flow. Taps arrive as events in onEventReceived, which looks up the
 * URL again and emits a route that the injected UriArgs creates with the item's tracking screen.
 */
package com.teldevo.feature.profile.legal

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.args.UriArgs
import app.format.EnvironmentSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize
import app.screen.BaseEvent
import app.screen.NavViewModel

internal class LegalViewModel @Inject constructor(
    private val environmentSettings: EnvironmentSettings,
    private val openCustomTabRouteFactory: UriArgs,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val logger = ProfileErrorCategory.legal

    override val trackingState = TrackingScreen.LEGAL.remember()

    /**
     * filterAvailableItems gives the starting list, so an item whose URL is blank at creation time
     * never appears.
     */
    private val _state: MutableStateFlow<State> by savedParcelable(
        State(filterAvailableItems()),
    )

    val state: StateFlow<State> = _state.asStateFlow()

    override fun onEventReceived(event: BaseEvent) {
        // State carries only ids, so the URL is read from the environment settings at the moment
        // of the click.
        when (event) {
            is Event.OnItemClicked -> emitRoute(
                openCustomTabRouteFactory.create(
                    UriArgs.Args(
                        urlFor(event.itemId),
                        event.itemId.trackingScreen,
                    )
                )
            )
        }
    }

    sealed class Event : BaseEvent() {
        data class OnItemClicked(
            val itemId: State.ItemId,
        ) : Event()
    }

    @Parcelize
    data class State(
        val items: List<Item>,
    ) : Parcelable {
        @Parcelize
        data class Item(
            val id: ItemId,
        ) : Parcelable

        /**
         * Each id carries the tracking screen sent with its route. The fragment turns ids back
         * with valueOf, so renaming a constant also changes the id string.
         */
        enum class ItemId(val trackingScreen: TrackingScreen) {
            TERMS_AND_CONDITIONS(TrackingScreen.TERMS_OF_USE),
            PRIVACY_POLICY(TrackingScreen.PRIVACY_POLICY),
        }
    }

    // Only items with a configured URL are shown.
    private fun filterAvailableItems(): List<State.Item> {
        return listOf(
            State.Item(State.ItemId.TERMS_AND_CONDITIONS),
            State.Item(State.ItemId.PRIVACY_POLICY),
        ).filter { urlFor(it.id).isNotBlank() }
    }

    /**
     * The when covers every ItemId, so a new id must be given a URL source here. For example,
     * PRIVACY_POLICY reads privacyPolicyUrl, and a blank value hides that row.
     */
    private fun urlFor(itemId: State.ItemId): String {
        return when (itemId) {
            State.ItemId.TERMS_AND_CONDITIONS -> environmentSettings.termsUrl
            State.ItemId.PRIVACY_POLICY -> environmentSettings.privacyPolicyUrl
        }
    }
}
