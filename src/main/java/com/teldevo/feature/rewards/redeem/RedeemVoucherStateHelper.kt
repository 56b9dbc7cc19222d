package com.teldevo.feature.rewards.redeem

import rewards.RewardsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.rewards.di.allNotBlank
import app.reward.RewardListUser
import app.reward.RewardsState
import app.reward.merge
import app.reward.referralItems

class RedeemVoucherStateHelper {

    fun buildState(
        rewardsFacadeHandler: RewardsManager,
        voucherCode: String?,
        isCustomVoucher: Boolean
    ): RedeemVoucherViewModel.State {
        // Works only on a cached Data state. No cache, or any other state, ends in error() below.
        val data = rewardsFacadeHandler.getCachedRedeemService()?.getState() as? RewardsState.Data
        // A custom voucher's code is typed on the screen, so it takes the orders of the last
        // referral entry, the one that selectVoucher gives the typed code.
        val voucher = data?.vouchers?.find { it.voucherCode == voucherCode }
            ?: data?.referralItems?.lastOrNull()?.takeIf { isCustomVoucher }
        val orders = voucher?.orders
        // The first order of the matching voucher is preselected.
        val order = orders?.firstOrNull()
        if (data != null && orders != null && order != null) {
            // The cached user is merged with the order's user. Without a cached user, the order's
            // user is used alone.
            val orderUser = data.user?.let { it.merge(order.orderUser) } ?: order.orderUser
            // Falls back to the first country when the user's country is not in the list
            val country = data.countries.find { it.code == orderUser.country } ?: data.countries.first()
            return RedeemVoucherViewModel.State(
                voucherCode ?: "",
                order,
                country,
                orders,
                data.countries,
                orderUser.copy(country = country.code),
                canRedeem(orderUser.copy(country = country.code), voucherCode ?: ""),
                false,
                isCustomVoucher,
            )
        }
        // Throws IllegalStateException when there is no cached data, no voucher with this code (for
        // a custom voucher, no referral entry), or a voucher without orders.
        error("No order user found")
    }

    fun initialState(args: RedeemVoucherScreenKey.Args): RedeemVoucherViewModel.State =
        RedeemVoucherViewModel.State(
            voucherCode = args.voucherCode ?: "",
            selectedOrder = null,
            selectedCountry = null,
            availableOrders = emptyList(),
            availableCountries = emptyList(),
            user = RewardListUser(null, null, null, null, null, null, null, null),
            isRedeemEnabled = false,
            isRedeemLoading = false,
            isCustomVoucher = args.voucherCode == null,
        )

    /**
     * Also needs a non-blank code, so a code of only spaces keeps redeeming disabled.
     */
    fun canRedeem(user: RewardListUser, voucherCode: String) =
        user.allNotBlank() && voucherCode.isNotBlank()

    fun updateUser(
        stateFlow: MutableStateFlow<RedeemVoucherViewModel.State>,
        userUpdater: (RewardListUser) -> (RewardListUser)
    ) {
        // update may rerun this lambda on a concurrent change, so userUpdater must not have side
        // effects.
        stateFlow.update {
            val user = userUpdater(it.user)
            it.copy(
                user = user,
                isRedeemEnabled = canRedeem(user, it.voucherCode),
            )
        }
    }
}
