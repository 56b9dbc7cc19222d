/*
 * Read-only views over RewardsState that split its vouchers by VoucherOrders subtype and, for user
 * vouchers, by redemption status; the None state gives empty lists.
 */
package app.reward

import app.account.VoucherStatus

val RewardsState.rewardItems: List<VoucherOrders.UserVoucherOrders>
    get() = when (this) {
        is RewardsState.Data -> this.vouchers
            .filterIsInstance<VoucherOrders.UserVoucherOrders>()
        is RewardsState.None -> emptyList()
    }

val RewardsState.referralItems: List<VoucherOrders.ExternalVoucherOrders>
    get() = when (this) {
        is RewardsState.Data -> this.vouchers
            .filterIsInstance<VoucherOrders.ExternalVoucherOrders>()
        is RewardsState.None -> emptyList()
    }

/**
 * Builds on rewardItems, so only user vouchers are checked and external ones never qualify.
 */
val RewardsState.readyForRedemption: List<VoucherOrders.UserVoucherOrders>
    get() = when (this) {
        is RewardsState.Data -> this.rewardItems
            .filter { it.voucher.status == VoucherStatus.READY_FOR_REDEMPTION }
        is RewardsState.None -> emptyList()
    }
