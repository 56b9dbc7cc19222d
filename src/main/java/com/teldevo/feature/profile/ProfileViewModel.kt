/*
 * Drives the profile screen by holding a parcelable State in a flow that the UI reads through
 * uiStateFlow. At construction the state is filled from the user session, remote config flags and
 * build flags. Three coroutines then keep it current: session changes rebuild the user info and
 * the menu entries, and the rewards holder's two streams set the count and the notification flag.
 * Click handlers send a tracking event where needed and emit a navigation route. Logout only calls
 * signOut, so the state changes only if the session stream then emits.
 */
package com.teldevo.feature.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.DataLoader
import app.config2.IntentFactory
import app.config2.isConfigEnabled
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import app.errors2.HtgErrorSubCategory
import app.debugutil.FeatureFlag
import app.context.toBroadcastFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.legal.LegalFragmentScreen
import app.base2.UpdateDialog
import presentation.base.StateHolder
import routes.AdminSettingsRouteFactory
import app.args.HelpRouteFactory
import settings.route.SettingsRouteFactory
import app.args.TitleNav
import app.args.UriArgs
import app.args.VouchersNavigation as VouchersRouteFactory
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.di.UserSession
import app.tracking.Tracker

class ProfileViewModel(
    private val userSession: UserSession,
    private val remoteConfig: DataLoader,
    private val environmentSettings: EnvironmentSettings,
    private val appBuildInfo: SettingsFlags,
    private val openVouchersRouteFactory: VouchersRouteFactory,
    private val rewardsStateManager: StateHolder,
    private val openCustomTabRouteFactory: UriArgs,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
    private val openSettingsRouteFactory: SettingsRouteFactory,
    private val openHelpRouteFactory: HelpRouteFactory,
    private val openAdminSettingsRouteFactory: AdminSettingsRouteFactory,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.PROFILE.remember()
    override val logger: HtgErrorSubCategory = ProfileErrorCategory.profile

    /**
     * The key must stay stable across builds. State is Parcelable so that it can be kept in the
     * saved-state handle.
     */
    private val uiState = MutableStateFlow(State()).restoreStateFlow(
        "profile_view_model_state"
    )
    val uiStateFlow: StateFlow<State> = uiState.toBroadcastFlow()

    init {
        // This overwrites the host-login flag, user state and entries on every construction,
        // restored or not. The rewards fields keep their restored or default values until the
        // rewards streams emit.
        uiState.update {
            it.copy(
                isHostLoginEnabled = remoteConfig.isConfigEnabled(FeatureFlag.HostLogin),
                userState = buildUserState(),
                listEntries = buildListEntries()
            )
        }

        launch {
            // The Rx2 session stream is turned into a Flow. Each emission ignores its payload and
            // rebuilds user state and entries wholesale. isHostLoginEnabled is never recomputed
            // after init.
            userSession.observeChanges().asFlow()
                .collect {
                    refreshState()
                }
        }

        launch {
            // Each emitted value replaces rewardsCount; values are not summed.
            rewardsStateManager.results.collect { rewardsCount ->
                uiState.update {
                    it.copy(
                        rewardsCount = rewardsCount
                    )
                }
            }
        }

        launch {
            // Each Boolean from this stream becomes the new notification visibility.
            rewardsStateManager.errors.collect { isRewardsNotificationVisible ->
                uiState.update {
                    it.copy(
                        isRewardsNotificationVisible = isRewardsNotificationVisible
                    )
                }
            }
        }
    }

    fun onHostLoginClicked() {
        sendTrackingEvent(tracker, category = "profile", action = "host_login")
        // The login URL is read from remote config on every click, not cached, so a config change
        // applies without rebuilding the screen.
        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(remoteConfig.load(FeatureFlag.HostLoginUrl) as String)))
    }

    fun onListEntryClicked(entryId: String) {
        // valueOf needs an exact constant name and throws IllegalArgumentException otherwise. For
        // example, "Rewards" matches but "rewards" throws, so callers must pass ListEntry.name.
        val entry = State.ListEntry.valueOf(entryId)
        when (entry) {
            State.ListEntry.Settings ->
                emitRoute(openSettingsRouteFactory.create(Unit))
            State.ListEntry.Rewards ->
                emitRoute(openVouchersRouteFactory.create(Unit))
            State.ListEntry.ListYourHome -> {
                val route = openCustomTabRouteFactory.create(
                    UriArgs.Args(
                        uriString = environmentSettings.listYourPropertyUrl,
                        trackingScreen = TrackingScreen.LIST_YOUR_PROPERTY
                    )
                )
                emitRoute(route)
            }
            State.ListEntry.RateTheApp -> {
                sendTrackingEvent(tracker, category = "rate", action = "click_rate_us")
                emitRoute(UpdateDialog())
            }
            State.ListEntry.Help -> {
                sendTrackingEvent(tracker, category = "feedback", action = "click_send_feedback")
                emitRoute(openHelpRouteFactory.create(HelpRouteFactory.Source.PROFILE))
            }
            State.ListEntry.Legal ->
                emitRoute(LegalFragmentScreen((fragmentHolderActivityIntentFactory)))
            // The build flags are checked again here. In a build that is neither debug nor beta,
            // an AdminPanel id emits nothing, even though buildListEntries never lists it there.
            State.ListEntry.AdminPanel ->
                if (appBuildInfo.isDebug || appBuildInfo.isBeta) {
                    emitRoute(openAdminSettingsRouteFactory.create(Unit))
                }
        }
    }

    fun onSignUpClicked() {
        sendTrackingEvent(tracker, category = "go_to", action = "sign_up")
        emitRoute(signInBottomSheetDialogRouteFactory.create(TitleNav.TitleArgs()))
    }

    fun onLogoutClicked() {
        sendTrackingEvent(tracker, category = "sign_up", action = "logout")
        userSession.signOut()
    }

    /**
     * Any status other than SIGNED_IN maps to SignedOut. A null name or email becomes an empty
     * string.
     */
    private fun buildUserState() = when (userSession.status) {
        UserSession.SessionStatus.SIGNED_IN -> {
            State.UserState.SignedIn(
                userName = userSession.userName.orEmpty(),
                userEmail = userSession.userEmail.orEmpty()
            )
        }
        else -> {
            State.UserState.SignedOut
        }
    }

    /**
     * listOfNotNull drops entries whose null branch was taken and keeps the fixed order of the
     * rest. Example: Rewards and Help flags off, LypLink on but a blank URL, and a release build
     * give [Settings, RateTheApp, Legal].
     */
    private fun buildListEntries(): List<State.ListEntry> {
        return listOfNotNull(
            State.ListEntry.Settings,
            if (remoteConfig.isConfigEnabled(FeatureFlag.Rewards))
                State.ListEntry.Rewards else null,
            if (
                remoteConfig.isConfigEnabled(FeatureFlag.LypLink)
                && environmentSettings.listYourPropertyUrl.isNotBlank()
            ) {
                State.ListEntry.ListYourHome
            } else {
                null
            },
            State.ListEntry.RateTheApp,
            if (remoteConfig.isConfigEnabled(FeatureFlag.Help))
                State.ListEntry.Help else null,
            State.ListEntry.Legal,
            if (appBuildInfo.isDebug || appBuildInfo.isBeta)
                State.ListEntry.AdminPanel else null
        )
    }

    /**
     * No caller passes label or value, so both stay null. Every event is tagged with the screen
     * taken from trackingState.
     */
    private fun sendTrackingEvent(
        tracker: Tracker,
        category: String,
        action: String,
        label: String? = null,
        value: String? = null
    ) {
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(category, action, label, value)
            .send()
    }

    /**
     * Unlike init, this leaves isHostLoginEnabled and the rewards fields untouched.
     */
    private fun refreshState() {
        uiState.update {
            it.copy(
                userState = buildUserState(),
                listEntries = buildListEntries()
            )
        }
    }

    @Parcelize
    data class State(
        val isHostLoginEnabled: Boolean = false,
        val userState: UserState = UserState.SignedOut,
        val rewardsCount: Int = 0,
        val isRewardsNotificationVisible: Boolean = false,
        val listEntries: List<ListEntry> = listOf(),
    ) : Parcelable {
        sealed class UserState : Parcelable {
            @Parcelize
            data class SignedIn(
                val userName: String,
                val userEmail: String,
            ) : UserState()

            @Parcelize
            data object SignedOut : UserState() {
                override fun toString(): String {
                    return "SingedOut"
                }
            }
        }

        /**
         * Constant names double as the ids that onListEntryClicked accepts, so renaming one
         * changes which ids work. Display order comes from buildListEntries, not from the order
         * declared here.
         */
        enum class ListEntry {
            Settings,
            Rewards,
            ListYourHome,
            RateTheApp,
            Help,
            Legal,
            AdminPanel,
        }
    }
}
