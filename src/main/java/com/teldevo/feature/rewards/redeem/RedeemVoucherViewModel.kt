/*
 * Runs a voucher redemption form and keeps its state in a restorable flow. The rewards manager
 * rebuilds that state once at construction. UI events then become state updates or navigation.
 * Payout field edits go through the state helper, and the helper also decides whether redeeming is
 * enabled. On redeem, the user's details are passed to the facade and an unknown voucher code is
 * fetched first. Payout details are then submitted for the chosen order, and the screen is swapped
 * for the success screen. A ModelError clears the loading flag and is emitted to the UI.
 */
package com.teldevo.feature.rewards.redeem

import app.account.Country
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.booking.error.matchesErrorCode
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.logThrowableWithDefaults
import app.context.toBroadcastFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.reward.RewardsState
import app.reward.RewardListOrder
import app.reward.RewardListUser
import rewards.RewardsManager
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.rewards.success.RewardsSuccessScreenBinding

class RedeemVoucherViewModel(
    private val rewardsFacadeHandler: RewardsManager,
    private val redeemStateUpdateHelpers: RedeemVoucherStateHelper,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {
    override val trackingState = TrackingScreen.REWARDS_REDEEM_VOUCHER.remember()
    override val logger = RewardsErrorCategory.redeemVoucher

    private val args = RedeemVoucherScreenKey.createArgs(savedStateHandle)

    /**
     * The initial state comes from the helper and the screen args, and it is passed through
     * restoreStateFlow with a fixed key.
     */
    private val _state = MutableStateFlow(redeemStateUpdateHelpers.initialState(args)).restoreStateFlow(
        "redeem_voucher_vm_state"
    )
    val state = _state.toBroadcastFlow()

    init {
        // refreshState runs once, here. It keeps whatever voucher code the state holds at that
        // moment and lets the helper rebuild every other field.
        refreshState()
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event is RedeemVoucherEvent) when (event) {
            RedeemVoucherEvent.Close -> emitRoute(BackRoute())
            RedeemVoucherEvent.OnRedeemVoucherClick -> {
                launch {
                    try {
                        // The loading flag is set before any facade call. Only the catch path
                        // clears it, because a successful redeem leaves the screen.
                        _state.update { it.copy(isRedeemLoading = true) }
                        val facade = rewardsFacadeHandler.requireFacade()
                        // The user from the current state is handed to the facade before any
                        // voucher lookup or submission happens.
                        facade.selectPaymentMethod(_state.value.user)
                        val vouchers = (facade.getState() as RewardsState.Data).vouchers
                        // Unknown vouchers have to be fetched before they can be redeemed
                        if (vouchers.find { it.voucherCode == state.value.voucherCode } == null) {
                            facade.selectVoucher(state.value.voucherCode)
                        }
                        // The payout goes to the booking id of the order chosen through
                        // OnSelectedOrder.
                        val selectedOrder = state.value.selectedOrder!!
                        facade.submitPayoutDetails(state.value.voucherCode, selectedOrder.providerBookingId)
                        // The back route is emitted before the success route, so this screen is
                        // popped and then the success screen is opened.
                        emitRoute(BackRoute())
                        emitRoute(RewardsSuccessScreenBinding())
                    } catch (throwable: ModelError) {
                        // A ModelError is logged only when matchesErrorCode() returns false. Every
                        // ModelError caught here is still emitted through emitError.
                        if (!throwable.matchesErrorCode()) {
                            throwable.logThrowableWithDefaults(RewardsErrorCategory.redeemVoucher)
                        }
                        _state.update { it.copy(isRedeemLoading = false) }
                        emitError(throwable)
                    }
                }
            }

            is RedeemVoucherEvent.OnVoucherCodeChanged -> {
                // The code and the enabled flag change in one update. The flag is computed from
                // this snapshot's user and the new code, not from the old code.
                _state.update { currentState ->
                    currentState.copy(
                        voucherCode = event.code,
                        isRedeemEnabled = redeemStateUpdateHelpers.canRedeem(currentState.user, event.code)
                    )
                }
            }

            is RedeemVoucherEvent.OnSelectedOrder -> {
                _state.update { currentState ->
                    currentState.copy(
                        selectedOrder = currentState.availableOrders.first {
                            it.providerBookingId == event.bookingId
                        }
                    )
                }
            }

            is RedeemVoucherEvent.OnAddressChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(address = event.value)
            }

            is RedeemVoucherEvent.OnCityChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(city = event.value)
            }

            is RedeemVoucherEvent.OnCountryChanged -> {
                val countries = _state.value.availableCountries
                // If the country list is empty, the event is dropped. An unlisted country code is
                // also dropped by the check below. For example, with countries [DE, FR], the code
                // "IT" changes nothing.
                if (countries.isEmpty()) return
                if (countries.any { it.code == event.countryCode }) {
                    // The user's country and selectedCountry are set in two separate updates, and
                    // both use the same code.
                    redeemStateUpdateHelpers.updateUser(_state) { it.copy(country = event.countryCode) }
                    _state.update {
                        it.copy(
                            selectedCountry = it.availableCountries.first {
                                it.code == event.countryCode
                            }
                        )
                    }
                }
            }

            is RedeemVoucherEvent.OnFirstNameChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(firstName = event.value)
            }

            is RedeemVoucherEvent.OnIbanChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(iban = event.value)
            }

            is RedeemVoucherEvent.OnLastNameChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(lastName = event.value)
            }

            is RedeemVoucherEvent.OnZipCodeChanged -> redeemStateUpdateHelpers.updateUser(_state) {
                it.copy(zipCode = event.value)
            }
        }
    }

    /**
     * The whole state is replaced by the helper's result. isCustomVoucher is true only when the
     * screen args carried no voucher code. If building throws IllegalStateException, the screen
     * navigates back.
     */
    private fun refreshState() = try {
        _state.update {
            redeemStateUpdateHelpers.buildState(
                rewardsFacadeHandler = rewardsFacadeHandler,
                voucherCode = state.value.voucherCode,
                isCustomVoucher = args.voucherCode == null
            )
        }
    } catch (e: IllegalStateException) {
        emitRoute(BackRoute())
    }

    /**
     * Every event type that onEventReceived handles is defined here. Events that are not
     * RedeemVoucherEvent are ignored.
     */
    sealed class RedeemVoucherEvent : BaseEvent() {
        data object Close : RedeemVoucherEvent()
        data object OnRedeemVoucherClick : RedeemVoucherEvent()

        data class OnVoucherCodeChanged(val code: String) : RedeemVoucherEvent()
        data class OnAddressChanged(val value: String) : RedeemVoucherEvent()
        data class OnCityChanged(val value: String) : RedeemVoucherEvent()
        data class OnCountryChanged(val countryCode: String) : RedeemVoucherEvent()
        data class OnFirstNameChanged(val value: String) : RedeemVoucherEvent()
        data class OnLastNameChanged(val value: String) : RedeemVoucherEvent()
        data class OnIbanChanged(val value: String) : RedeemVoucherEvent()
        data class OnZipCodeChanged(val value: String) : RedeemVoucherEvent()
        data class OnSelectedOrder(val bookingId: String) : RedeemVoucherEvent()
    }

    /**
     * State is Parcelable so that the flow restored under its key can hold it. Every field,
     * including the lists and the user, must therefore stay parcelable.
     */
    @Parcelize
    data class State(
        val voucherCode: String,
        val selectedOrder: RewardListOrder?,
        val selectedCountry: Country?,
        val availableOrders: List<RewardListOrder>,
        val availableCountries: List<Country>,
        val user: RewardListUser,
        val isRedeemEnabled: Boolean,
        val isRedeemLoading: Boolean,
        val isCustomVoucher: Boolean,
    ) : Parcelable

    companion object
}
