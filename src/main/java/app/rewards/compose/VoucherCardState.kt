/*
 * Holds one voucher card's code, VoucherDisplayState status, label and expiry text.
 */
package app.rewards.compose

import com.teldevo.feature.rewards.vouchers.VoucherDisplayState

data class VoucherCardState(
    val code: String,
    val voucherStatus: VoucherDisplayState,
    val label: String,
    val expiresOn: String,
)
