package com.teldevo.feature.rewards.redeem

import facade.RewardsFacadeHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import redeemui.allNotBlank
import app.reward.RewardListUser
import app.reward.RewardsState
import rewards.merge

class RedeemVoucherStateHelper {

    fun buildState(
        rewardsFacadeHandler: RewardsFacadeHandler,
        voucherCode: String?,
        isCustomVoucher: Boolean
    ): RedeemVoucherViewModel.RedeemVoucherState {
        // Works only on a cached Data state. No cache, or any other state, ends in error() below.
        val data = rewardsFacadeHandler.cachedFacade?.state as? RewardsState.Data
        val voucher = data?.vouchers?.find { it.voucherCode == voucherCode }
        val orders = voucher?.orders
        // The first order of the matching voucher is preselected.
        val order = orders?.firstOrNull()
        if (data != null && orders != null && order != null) {
            // The cached user is merged with the order's user. Without a cached user, the order's
            // user is used alone.
            val orderUser = data.user?.let { merge(it, order.orderUser) } ?: order.orderUser
            // Falls back to the first country when the user's country is not in the list
            val country = data.countries.find { it.iso == orderUser.country } ?: data.countries.first()
            return RedeemVoucherViewModel.RedeemVoucherState(
                voucherCode ?: "",
                order,
                country,
                orders,
                data.countries,
                orderUser.copy(country = country.iso),
                canRedeem(orderUser, voucherCode ?: ""),
                false,
                isCustomVoucher,
            )
        }
        // Throws IllegalStateException when there is no cached data, no voucher with this code, or
        // a voucher without orders.
        error("No order user found")
    }

    fun initialState(args: RedeemVoucherScreenKey.Args): RedeemVoucherViewModel.RedeemVoucherState =
        RedeemVoucherViewModel.RedeemVoucherState(
            voucherCode = args.voucherCode ?: "",
            selectedOrder = null,
            selectedCountry = null,
            orders = emptyList(),
            countries = emptyList(),
            user = RewardListUser(null, null, null, null, null, null, null, null),
            redeemEnabled = false,
            redeemLoading = false,
            customVoucher = args.voucherCode == null,
        )

    /**
     * Also needs a non-blank code, so a code of only spaces keeps redeeming disabled.
     */
    fun canRedeem(user: RewardListUser, voucherCode: String) =
        allNotBlank(
            user
        ) && voucherCode.isNotBlank()

    fun updateUser(
        stateFlow: MutableStateFlow<RedeemVoucherViewModel.RedeemVoucherState>,
        userUpdater: (RewardListUser) -> (RewardListUser)
    ) {
        // update may rerun this lambda on a concurrent change, so userUpdater must not have side
        // effects.
        stateFlow.update {
            val user = userUpdater(it.user)
            it.copy(
                user = user,
                redeemEnabled = canRedeem(user, it.voucherCode),
            )
        }
    }
}
