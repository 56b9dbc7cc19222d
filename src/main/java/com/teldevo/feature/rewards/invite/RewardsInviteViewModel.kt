/*
 * Backs an invite-friends rewards screen. On creation it collects referrer info and stores a label
 * built from it in a parcelable State. Screen events drive navigation: Close goes back,
 * OnTermsClick opens the referrer's terms URL, and ShareYourLink either asks a signed-out user to
 * sign in or builds an invite link from the stored label and opens the QR screen. A share only
 * uses the referrer label once the init block has written it into State.
 */
package com.teldevo.feature.rewards.invite

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.TitleNav
import app.args.UriArgs
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowable
import app.rewards.invite.InviteLinkGenerator
import app.rewards.invite.ReferrerUrlBuilder
import app.di.UserSession
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.feature.rewards.invite.qr.QrScreenKey
import app.referrer.AppReferrerInfo
import app.referrer.AppReferrerInfoProvider
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class RewardsInviteViewModel(
    private val referralUrlGenerator: InviteLinkGenerator,
    private val openCustomTabRouteFactory: UriArgs,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
    private val userSession: UserSession,
    private val appReferrerInfoFacade: AppReferrerInfoProvider,
    rewardAmountLabelFormatter: ReferrerUrlBuilder,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.REWARDS_INVITE_FRIENDS.remember()

    private val errorCategory = RewardsErrorCategory.inviteFriends

    /**
     * The backing State starts with an empty label and the Idle invite state, and state exposes it
     * to the screen as a flow.
     */
    private val _state by savedParcelable(State(""))
    val state = _state.toBroadcastFlow()

    init {
        // Runs once per view model instance, and the referrer must be collected before its state
        // is read on the next lines.
        launchWithLoading {
            appReferrerInfoFacade.collectReferrer()
            // If collectReferrer() leaves state as any variant other than Data, the label is not set.
            val data = appReferrerInfoFacade.state as? AppReferrerInfo.Data ?: return@launchWithLoading
            val rewardAmountLabel = rewardAmountLabelFormatter.buildReferrerUrl(data)
            _state.update { it.copy(rewardAmountLabel = rewardAmountLabel) }
        }
    }

    override val logger: HtgErrorSubCategory = errorCategory

    override fun onEventReceived(event: BaseEvent) {
        // Events of any other BaseEvent type are ignored.
        if (event !is Event) return
        when (event) {
            Event.Close -> emitRoute(BackRoute())
            Event.OnTermsClick -> {
                // Reads the referrer state already held by the provider without collecting again,
                // so a tap while that state is not Data does nothing.
                val referrerInfo = appReferrerInfoFacade.state
                if (referrerInfo is AppReferrerInfo.Data) {
                    val tosUrl = referrerInfo.appReferrer.tosUrl

                    // A missing terms URL is only logged, and no route is emitted.
                    if (tosUrl == null) {
                        logThrowable(
                            IllegalArgumentException("TOS URL is null in appReferrer"),
                            RewardsErrorCategory.inviteFriends,
                        )
                    } else {
                        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(tosUrl.value)))
                    }
                }
            }
            Event.ShareYourLink -> {
                // Signed-out users get the sign-in sheet, and no link is generated or tracked.
                if (!userSession.isLoggedIn()) {
                    emitRoute(signInBottomSheetDialogRouteFactory.create(TitleNav.TitleArgs()))
                    return
                }
                // Loading is set before createInviteLink runs so the screen can show progress, and
                // Idle comes back only after the QR route is emitted.
                launch {
                    _state.update { it.copy(inviteState = InviteState.Loading) }
                    // Uses the label in state at the moment of the tap, so a share before init
                    // finishes gets the initial value.
                    val referralUrl = referralUrlGenerator.createInviteLink(
                        _state.value.rewardAmountLabel,
                    )
                    emitRoute(QrScreenKey(QrScreenKey.Args(referralUrl)))
                    _state.update { it.copy(inviteState = InviteState.Idle) }
                }
                // Both tracking events are sent straight away on each signed-in tap, without
                // waiting for the launched coroutine.
                tracker
                    .beginScreen(trackingState.trackingScreen)
                    .withCategoryActionLabel(
                        category = "rewards",
                        action = "tap",
                        label = "share_your_link",
                    )
                    .send()

                tracker
                    .beginScreen(trackingState.trackingScreen)
                    .withCategoryActionLabel(
                        category = "referral_program",
                        action = "tap",
                        label = "share_invite",
                    )
                    .send()
            }
        }
    }

    sealed class Event : BaseEvent() {
        data object ShareYourLink : Event()
        data object OnTermsClick : Event()
        data object Close : Event()
    }

    /**
     * It is Parcelable so it can be stored inside the parcelable State.
     */
    sealed class InviteState : Parcelable {
        @Parcelize
        data object Idle : InviteState()

        @Parcelize
        data object Loading : InviteState()
    }

    /**
     * rewardAmountLabel holds whatever buildReferrerUrl returned for the referrer data.
     */
    @Parcelize
    data class State(
        val rewardAmountLabel: String,
        val inviteState: InviteState = InviteState.Idle,
    ) : Parcelable
}
