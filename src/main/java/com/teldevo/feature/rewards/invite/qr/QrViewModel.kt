/*
 * Backs the QR invite screen. It takes the invite URL from the route arguments and keeps it in
 * saved, parcelable state that the fragment collects. It turns share and copy taps into a tracking
 * event followed by a navigation route. Any other event goes to NavViewModel, which covers back
 * navigation.
 */
package com.teldevo.feature.rewards.invite.qr

import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import app.context.toBroadcastFlow
import kotlinx.parcelize.Parcelize
import app.screen.BaseEvent
import app.screen.NavViewModel
import navigation.routes.CopyTextRoute
import navigation.routes.ShareUrlRoute

class QrViewModel(
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val logger: HtgErrorSubCategory = RewardsErrorCategory.inviteFriendsQr
    override val trackingState = TrackingScreen.REWARDS_INVITE_FRIENDS_QR.remember()

    /**
     * Read once, at construction; the initial state and both emitted routes use this URL, not the
     * copy kept in state.
     */
    private val args = QrScreenKey.createArgs(savedStateHandle)

    // Backed by the saved state handle, keyed by this property
    private val _state by savedParcelable(State(qrUrl = args.url))
    /**
     * The fragment collects this flow and turns qrUrl into the QR image data.
     */
    val stateFlow = _state.toBroadcastFlow()

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is QrViewModelEvent -> when (event) {
                QrViewModelEvent.OnShareLinkClick -> {
                    // Sends the tap with this screen's tracking screen before the share route is
                    // emitted; the copy branch differs only in its label and route.
                    tracker.beginScreen(trackingState.trackingScreen)
                        .withCategoryActionLabel(
                            "referral_program_share",
                            "tap",
                            "share_link",
                        )
                        .send()
                    emitRoute(ShareUrlRoute(ShareUrlRoute.Arguments(args.url)))
                }
                QrViewModelEvent.OnCopyLinkClick -> {
                    tracker.beginScreen(trackingState.trackingScreen)
                        .withCategoryActionLabel(
                            "referral_program_share",
                            "tap",
                            "copy_link",
                        )
                        .send()
                    emitRoute(CopyTextRoute(args.url))
                }
            }
            else -> super.onEventReceived(event)
        }
    }

    /**
     * Sealed, so the inner when is exhaustive without an else branch.
     */
    sealed class QrViewModelEvent : BaseEvent() {
        data object OnShareLinkClick : QrViewModelEvent()
        data object OnCopyLinkClick : QrViewModelEvent()
    }

    /**
     * Parcelable so that savedParcelable can store it in the saved state handle and restore it
     * after the process is recreated.
     */
    @Parcelize
    data class State(
        val qrUrl: String,
    ) : Parcelable
}
