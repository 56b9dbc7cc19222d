/*
 * Backs the rewards vouchers screen by holding a `State` of voucher rows, a loading flag, search
 * visibility and a flag for the no-eligible-bookings sheet, and by turning UI `Event`s into
 * routes. At creation it loads vouchers if the user is signed in; otherwise it shows an empty list
 * and defers loading until sign-in. Loading refreshes the redeem service, resets
 * `rewardsStateManager`, then collects the rewards state flow and rebuilds the list on every
 * emission. Event handlers read `state.value` and change `stateFlow` only through atomic `update`
 * calls.
 */
package com.teldevo.feature.rewards.vouchers

import app.account.VoucherStatus
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.UriArgs
import app.args.OfferDetailsNavigation
import app.args.TitleNav
import auth.afterlogin.LoginGate
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.feature.rewards.redeem.RedeemVoucherScreenKey
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowable
import app.rewards.faq.RewardsFaqNavigation
import app.rewards.invite.InviteFriendsDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import navigation.routes.CustomerSupportRouteProvider
import app.reward.RewardsState
import app.reward.rewardItems
import app.reward.VoucherOrders
import rewards.RewardsManager
import presentation.base.StateHolder
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking

class VouchersViewModel(
    private val rewardsFacadeHandler: RewardsManager,
    private val rewardsStateManager: StateHolder,
    private val openSearchRouteFactory: OfferDetailsNavigation,
    private val customerSupportNavigationHelper: CustomerSupportRouteProvider,
    private val openCustomTabRouteFactory: UriArgs,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
    private val afterLoginLauncher: LoginGate,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val screenTracker = TrackingScreen.REWARDS_LIST.remember()

    override val trackingState: ScreenTracking = screenTracker

    override val logger: HtgErrorSubCategory = RewardsErrorCategory.vouchers

    /**
     * Starts with `isLoading` true so the screen shows a spinner until the sign-in check in `init`
     * settles. The flow is passed through `restoreStateFlow` with `STATE_KEY`, and both state
     * classes are `Parcelable` to match.
     */
    private val stateFlow =
        MutableStateFlow(
            State(
                isLoading = true,
                list = emptyList(),
                searchVisible = false,
                isNoEligibleBookingsOpen = false,
            )
        ).restoreStateFlow(
        STATE_KEY,
    )
    val state: StateFlow<State> = stateFlow.toBroadcastFlow()

    init {
        launch {
            if (checkIsLoggedIn()) {
                loadVouchers()
            } else {
                // When signed out, loading is cleared and the list emptied, so an empty screen
                // shows instead of a spinner. `isNoEligibleBookingsOpen` keeps its value.
                stateFlow.update {
                    it.copy(
                        isLoading = false,
                        list = emptyList(),
                        searchVisible = false,
                    )
                }
                // Loading is deferred to the callback, so vouchers appear only after the user
                // signs in.
                afterLoginLauncher.runWhenSignedIn {
                    loadVouchers()
                }
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event !is Event) return
        when (event) {
            is Event.ContactSupport -> {
                launch {
                    // Only the row whose code matches shows a support spinner. The `finally`
                    // clears it even if `openCustomerSupport` throws or the coroutine is
                    // cancelled.
                    stateFlow.update { it.withSupportLoadingState(event.voucherCode, true) }
                    try {
                        emitRoute(customerSupportNavigationHelper.openCustomerSupport())
                    } finally {
                        stateFlow.update { it.withSupportLoadingState(event.voucherCode, false) }
                    }
                }
            }

            Event.Close -> emitRoute(BackRoute())
            // Taps are ignored while loading is in progress.
            Event.InviteFriends -> if (!state.value.isLoading) {
                emitRoute(InviteFriendsDestination())
            }

            Event.OnSearchNowClick -> {
                tracker.beginScreen(trackingState.trackingScreen)
                    .withCategoryActionLabel("rewards", "tap", "search_now")
                    .send()

                val searchParams = SearchParamsBuilder.forInstantBookableOffers()

                // Both `sharedDataId` and `searchSessionId` get a new `SharedDataId` on every tap,
                // so each search starts from fresh ids.
                emitRoute(
                    openSearchRouteFactory.create(
                        OfferDetailsNavigation.OfferDetailsArgs(
                            sharedDataId = SharedDataId(),
                            searchSessionId = SharedDataId(),
                            searchParams = searchParams,
                            searchOrigin = SearchOrigin.NEW,
                        ),
                    ),
                )
            }

            is Event.OnTermsClick -> {
                // If no row has this code, for example because the list was rebuilt after the tap,
                // the event is dropped without any effect.
                val voucher = state.value.list.find { it.rewardListVoucher.voucherCode == event.voucherCode } ?: return
                // A voucher without a terms URL is logged as an `IllegalArgumentException` and no
                // route is emitted.
                val termsUrl = voucher.rewardListVoucher.voucher.tosUrl ?: run {
                    logThrowable(
                        IllegalArgumentException("TOS URL is null for voucher ${voucher.rewardListVoucher.voucher.code}"),
                        RewardsErrorCategory.vouchers,
                    )
                    return
                }

                emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(termsUrl.value)))
            }

            is Event.RedeemVoucher -> {
                emitRoute(
                    RedeemVoucherScreenKey(
                        RedeemVoucherScreenKey.Args(
                            voucherCode = event.voucherCode,
                        ),
                    ),
                )
            }

            Event.OpenRewardsFaq -> emitRoute(RewardsFaqNavigation())

            Event.EnterCustomVoucher -> {
                tracker.beginScreen(trackingState.trackingScreen)
                    .withCategoryActionLabel("rewards", "tap", "redeem_custom")
                    .send()

                when {
                    // Sign-in is checked synchronously before anything is launched. Signed-out
                    // users get the sign-in sheet and never reach the rewards check.
                    !checkIsLoggedIn() -> emitRoute(
                        signInBottomSheetDialogRouteFactory.create(TitleNav.TitleArgs())
                    )

                    else -> launch {
                        // If rewards are available, the redeem screen opens with a null code,
                        // meaning no voucher is preselected. Otherwise the no-eligible-bookings
                        // sheet opens, and `CloseNoEligibleBookingsBottomSheet` closes it.
                        if (rewardsFacadeHandler.hasAvailableRewards()) {
                            emitRoute(
                                RedeemVoucherScreenKey(
                                    RedeemVoucherScreenKey.Args(
                                        voucherCode = null,
                                    ),
                                ),
                            )
                        } else {
                            stateFlow.update { it.copy(isNoEligibleBookingsOpen = true) }
                        }
                    }
                }
            }

            Event.CloseNoEligibleBookingsBottomSheet -> {
                stateFlow.update { it.copy(isNoEligibleBookingsOpen = false) }
            }
        }
    }

    private suspend fun loadVouchers() {
        // A null service throws here, before `isLoading` is touched, so the state is left as it
        // was.
        val service = checkNotNull(rewardsFacadeHandler.getRedeemService()) { "Rewards facade is null" }
        // If `refresh` throws a `ModelError`, `refreshOrders` is skipped. The error is logged and
        // emitted, but loading continues with whatever state is already cached. Exceptions of
        // other types propagate.
        try {
            stateFlow.update { it.copy(isLoading = true) }
            service.refresh()
            service.refreshOrders()
        } catch (e: ModelError) {
            logThrowable(
                e,
                RewardsErrorCategory.sdk,
            )
            emitError(e)
        }

        rewardsStateManager.reset()

        // `collect` suspends for as long as the flow keeps emitting, so it must stay the last
        // step. Every emission replaces the whole list.
        rewardsFacadeHandler.getRewardsState().collect { result ->
            updateVouchers(result)
        }
    }

    /**
     * Each rebuild resets `isSupportLoading` to false on every row, so an emission during a
     * support request clears that row's spinner early. Example: with one reward
     * `READY_FOR_REDEMPTION` and no orders, `searchVisible` is true; once that reward has one
     * order, it becomes false.
     */
    private fun updateVouchers(orders: RewardsState) {
        val rewards = orders.rewardItems
        stateFlow.update {
            val voucherList = rewards.map { VoucherState(it, isSupportLoading = false) }
            it.copy(
                isLoading = false,
                list = voucherList,
                // Search is offered while a redeemable voucher has not been used on any order yet
                searchVisible = rewards.any {
                    it.voucher.status == VoucherStatus.READY_FOR_REDEMPTION &&
                        it.orders.isEmpty()
                },
            )
        }
    }

    private fun checkIsLoggedIn() = afterLoginLauncher.isSignedIn()

    /**
     * Returns a copy with only the matching row changed. For example, for code "A" and rows A and
     * B, only A gets the new `isSupportLoading` value. If the code matches no row, the list is
     * copied unchanged.
     */
    private fun State.withSupportLoadingState(
        voucherCode: String,
        loading: Boolean,
    ): State = copy(
        list = list.map { voucherState ->
            if (voucherState.rewardListVoucher.voucherCode == voucherCode) {
                voucherState.copy(isSupportLoading = loading)
            } else {
                voucherState
            }
        },
    )

    /**
     * Events that carry a voucher code refer to rows by `voucherCode`, not by their position in
     * the list.
     */
    sealed class Event : BaseEvent() {
        data class OnTermsClick(val voucherCode: String) : Event()
        data class RedeemVoucher(val voucherCode: String) : Event()
        data class ContactSupport(val voucherCode: String) : Event()
        data object Close : Event()
        data object EnterCustomVoucher : Event()
        data object InviteFriends : Event()
        data object OpenRewardsFaq : Event()
        data object OnSearchNowClick : Event()
        data object CloseNoEligibleBookingsBottomSheet : Event()
    }

    /**
     * `list` holds one entry per item of `rewardItems`, in the same order.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean,
        val list: List<VoucherState>,
        val searchVisible: Boolean,
        val isNoEligibleBookingsOpen: Boolean,
    ) : Parcelable

    @Parcelize
    data class VoucherState(
        val rewardListVoucher: VoucherOrders.UserVoucherOrders,
        val isSupportLoading: Boolean,
    ) : Parcelable

    companion object {
        /**
         * The key under which `stateFlow` is restored from `savedStateHandle`.
         */
        private const val STATE_KEY = "vouchers_vm_state"
    }
}
