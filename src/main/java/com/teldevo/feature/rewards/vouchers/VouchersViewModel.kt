package com.teldevo.feature.rewards.vouchers

import app.account.VoucherStatus
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import args.CustomTabArguments
import app.args.OfferDetailsNavigation
import args.SignInBottomSheetDialogArgumentsFactory
import auth.LoginFlowCoordinator
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.feature.rewards.redeem.RedeemVoucherScreenKey
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import context.toBroadcastFlow
import errors.logThrowable
import app.rewards.faq.RewardsFaqNavigation
import app.rewards.invite.InviteFriendsDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.BackDefaultRoute
import navigation.CustomerSupportNavigationHelper
import reward.RewardListItem
import app.reward.RewardsFilters
import app.reward.VoucherOrders
import rewards.RewardsManager
import rewardstate.RewardsStateManager
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking

internal class VouchersViewModel(
    private val rewardsFacadeHandler: RewardsManager,
    private val rewardsStateManager: RewardsStateManager,
    private val openSearchRouteFactory: OfferDetailsNavigation,
    private val customerSupportNavigationHelper: CustomerSupportNavigationHelper,
    private val openCustomTabRouteFactory: CustomTabArguments,
    private val signInBottomSheetDialogRouteFactory: SignInBottomSheetDialogArgumentsFactory,
    private val afterLoginLauncher: LoginFlowCoordinator,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val screenTracker = screenTracking(TrackingScreen.REWARDS_LIST)

    override fun getTrackingState(): ScreenTracking = screenTracker

    override val errorCategory = RewardsErrorCategory.instance.vouchers2

    private val stateFlow = restoreStateFlow(
        MutableStateFlow(
            State(
                isLoading = true,
                list = emptyList(),
                searchVisible = false,
                isNoEligibleBookingsOpen = false,
            )
        ),
        STATE_KEY,
    )
    val state: StateFlow<State> = stateFlow.toBroadcastFlow()

    init {
        launch {
            if (checkIsLoggedIn()) {
                loadVouchers()
            } else {
                stateFlow.update {
                    it.copy(
                        isLoading = false,
                        list = emptyList(),
                        searchVisible = false,
                    )
                }
                afterLoginLauncher.runWhenSignedIn {
                    loadVouchers()
                }
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events of any other type are dropped here.
        if (event !is Event) return
        when (event) {
            is Event.ContactSupport -> {
                launch {
                    stateFlow.update { it.withSupportLoadingState(event.voucherCode, true) }
                    // The finally block clears the flag even if opening support throws or the
                    // coroutine is cancelled, so the spinner cannot stay on.
                    try {
                        emitRoute(customerSupportNavigationHelper.openCustomerSupport())
                    } finally {
                        stateFlow.update { it.withSupportLoadingState(event.voucherCode, false) }
                    }
                }
            }

            Event.Close -> emitRoute(BackDefaultRoute())
            // Ignored while loading, so the invite screen only opens once the first load has
            // finished.
            Event.InviteFriends -> if (!state.value.isLoading) {
                emitRoute(InviteFriendsDestination())
            }

            Event.OnSearchNowClick -> {
                tracker.screen(getTrackingState().trackingScreen)
                    .of("rewards", "tap", "search_now")
                    .send()

                val searchParams = SearchParamsBuilder.forInstantBookableOffers()

                emitRoute(
                    openSearchRouteFactory.create(
                        OfferDetailsNavigation.OfferDetailsArgs(
                            searchUUID = SharedDataId(),
                            quickStatUUID = SharedDataId(),
                            searchParams = searchParams,
                            searchOrigin = SearchOrigin.NEW,
                        ),
                    ),
                )
            }

            is Event.OnTermsClick -> {
                // A click for a code that is no longer in the list is ignored.
                val voucher = state.value.list.find { it.rewardListVoucher.voucherCode == event.voucherCode } ?: return
                // A voucher without a terms URL is logged and nothing is opened.
                val termsUrl = voucher.rewardListVoucher.voucher.termsUrl ?: run {
                    logThrowable(
                        IllegalArgumentException("TOS URL is null for voucher ${voucher.rewardListVoucher.voucher.code}"),
                        RewardsErrorCategory.instance.vouchers2,
                    )
                    return
                }

                emitRoute(openCustomTabRouteFactory.create(CustomTabArguments.Args(termsUrl.value)))
            }

            is Event.RedeemVoucher -> {
                emitRoute(
                    RedeemVoucherScreenKey(
                        RedeemVoucherScreenKey.RedeemVoucherScreenArgs(
                            voucherCode = event.voucherCode,
                        ),
                    ),
                )
            }

            Event.OpenRewardsFaq -> emitRoute(RewardsFaqNavigation())

            Event.EnterCustomVoucher -> {
                tracker.screen(getTrackingState().trackingScreen)
                    .of("rewards", "tap", "redeem_custom")
                    .send()

                when {
                    // Signed-out users get the sign-in sheet instead of the redeem flow.
                    !checkIsLoggedIn() -> emitRoute(
                        signInBottomSheetDialogRouteFactory.create(SignInBottomSheetDialogArgumentsFactory.Args())
                    )

                    else -> launch {
                        // This check suspends, so it runs in its own coroutine. Without available
                        // rewards, the no-eligible-bookings sheet opens instead of the redeem
                        // screen.
                        if (rewardsFacadeHandler.hasAvailableRewards()) {
                            emitRoute(
                                RedeemVoucherScreenKey(
                                    RedeemVoucherScreenKey.RedeemVoucherScreenArgs(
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

    /**
     * Throws IllegalStateException when there is no facade. A ModelError from load or refresh is
     * logged and shown but does not stop the method: the state is still reset and the facade state
     * is still collected, so cached orders can still fill the list.
     */
    private suspend fun loadVouchers() {
        val service = checkNotNull(rewardsFacadeHandler.getFacade()) { "Rewards facade is null" }
        try {
            stateFlow.update { it.copy(isLoading = true) }
            service.load()
            service.refresh()
        } catch (e: ModelError) {
            logThrowable(
                e,
                RewardsErrorCategory.instance.sdk5,
            )
            emitError(e)
        }

        rewardsStateManager.reset()

        // collect suspends until the facade state flow completes, so this method only returns
        // then. Each emission rebuilds the whole list.
        rewardsFacadeHandler.getFacadeState().collect { result ->
            updateVouchers(result)
        }
    }

    private fun updateVouchers(orders: VoucherOrders) {
        val rewards = RewardsFilters.rewardItems(orders)
        stateFlow.update {
            // Every rebuilt item starts with isSupportLoading = false, so an emission during a
            // support request clears that voucher's spinner early.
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

    private fun checkIsLoggedIn() = afterLoginLauncher.isSignedIn

    /**
     * Matches by voucher code. Every item with that code is changed, and an unknown code leaves
     * the list as it was.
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
     * Parcelable so the whole state, list included, can be stored under STATE_KEY.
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
        val rewardListVoucher: RewardListItem.UserVoucherOrders,
        val isSupportLoading: Boolean,
    ) : Parcelable

    companion object {
        private const val STATE_KEY = "vouchers_vm_state"
    }
}
