/*
 * Builds the settings screen's sections and items from remote config flags and the sign-in status,
 * and turns user events into navigation routes. The state sits in a saved-state-backed flow
 * exposed read-only as stateFlow, and updateState replaces it whole on each call. The init block
 * builds it once, then starts collecting session changes so that sign-in and sign-out rebuild it
 * through SessionStateCollector. Incoming events are filtered to this class's Event type and
 * mapped to SettingsRoutes routes or a CopyTextRoute.
 */
package com.teldevo.feature.profile.settings

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.errors2.HtgErrorSubCategory
import app.debugutil.FeatureFlag
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.parcelize.Parcelize
import navigation.routes.CopyTextRoute
import settings.route.SettingsRoutes
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.di.UserSession

class SettingsViewModel(
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    private val settingsCombinedNavigationFactory: SettingsRoutes,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking =
        TrackingScreen.SETTINGS.remember()

    private val errorCategory = ProfileErrorCategory.settings

    /**
     * State() is the initial value passed to savedParcelable, and it has no sections.
     */
    private val _state by savedParcelable(State())
    val stateFlow = _state.asStateFlow()

    override val logger: HtgErrorSubCategory get() = errorCategory

    init {
        // State is built before collection starts, so the screen has sections even if no session
        // event ever arrives.
        updateState()
        observeSignInStatus()
    }

    private fun observeSignInStatus() {
        launch {
            // The RxJava stream from observeChanges is converted to a flow and collected inside
            // launch, so each SIGN_IN or SIGN_OUT rebuilds the state. That rebuild reads every
            // flag and the session status again.
            userSession.observeChanges().asFlow()
                .collect(SessionStateCollector(this@SettingsViewModel))
        }
    }

    internal fun updateState() {
        // listOfNotNull drops every item whose takeIf returned null. Example: with only
        // LanguageSettings on, PREFERENCES holds LANGUAGE, CURRENCY, PUSH_NOTIFICATIONS and
        // DATA_PREFERENCES, in that order.
        _state.value = State(
            sections = listOfNotNull(
                State.Section(
                    id = State.SectionId.PREFERENCES,
                    items = listOfNotNull(
                        State.Item(State.ItemId.MARKET).takeIf {
                            remoteConfig.isConfigEnabled(FeatureFlag.MarketSettings)
                        },
                        State.Item(State.ItemId.LANGUAGE).takeIf {
                            remoteConfig.isConfigEnabled(FeatureFlag.LanguageSettings)
                        },
                        State.Item(State.ItemId.CURRENCY),
                        State.Item(State.ItemId.APPEARANCE).takeIf {
                            remoteConfig.isConfigEnabled(FeatureFlag.AppearanceConfiguration)
                        },
                        State.Item(State.ItemId.PUSH_NOTIFICATIONS),
                        State.Item(State.ItemId.DATA_PREFERENCES),
                    ),
                ),
                State.Section(
                    id = State.SectionId.ACCOUNT,
                    items = listOf(State.Item(State.ItemId.DELETE_ACCOUNT)),
                ).takeIf {
                    // ACCOUNT is added only when the AccountDeletion flag is on and the user is
                    // signed in. Otherwise sections holds PREFERENCES alone.
                    remoteConfig.isConfigEnabled(FeatureFlag.AccountDeletion) &&
                            userSession.status == UserSession.SessionStatus.SIGNED_IN
                },
            ),
        )
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events of other BaseEvent types return early, and the when below is exhaustive over the
        // sealed Event.
        if (event !is Event) return
        when (event) {
            is Event.OnItemClicked -> navigateToItem(event.itemId)
            is Event.OnVersionCodeLongClicked -> showMessage(event.versionCode)
        }
    }

    private fun navigateToItem(itemId: State.ItemId) {
        // Because this when is an expression, it must cover every ItemId, so a new enum value will
        // not compile until a route is mapped here.
        emitRoute(
            when (itemId) {
                State.ItemId.MARKET -> settingsCombinedNavigationFactory.countryRoute()
                State.ItemId.LANGUAGE -> settingsCombinedNavigationFactory.languageRoute()
                State.ItemId.CURRENCY -> settingsCombinedNavigationFactory.currencyRoute()
                State.ItemId.APPEARANCE -> settingsCombinedNavigationFactory.appearanceRoute()
                State.ItemId.PUSH_NOTIFICATIONS -> settingsCombinedNavigationFactory.notificationSettingsRoute()
                State.ItemId.DATA_PREFERENCES -> settingsCombinedNavigationFactory.consentPreferencesRoute()
                State.ItemId.DELETE_ACCOUNT -> settingsCombinedNavigationFactory.deleteAccountRoute()
            }
        )
    }

    private fun showMessage(text: String) {
        // A long click on the version code routes its text to CopyTextRoute.
        emitRoute(CopyTextRoute(text))
    }

    @SuppressLint("ParcelCreator")
    sealed class Event : BaseEvent() {
        data class OnItemClicked(val itemId: State.ItemId) : Event()
        data class OnVersionCodeLongClicked(val versionCode: String) : Event()
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class State(
        val sections: List<Section> = emptyList(),
    ) : Parcelable {

        enum class SectionId {
            PREFERENCES,
            ACCOUNT
        }

        enum class ItemId {
            MARKET,
            LANGUAGE,
            CURRENCY,
            APPEARANCE,
            PUSH_NOTIFICATIONS,
            DATA_PREFERENCES,
            DELETE_ACCOUNT,
        }

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Section(
            val id: SectionId,
            val items: List<Item>,
        ) : Parcelable

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Item(
            val id: ItemId,
        ) : Parcelable
    }
}
