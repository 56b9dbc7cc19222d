/*
 * Voucher event carrying the new VoucherState of an external voucher.
 */
package app.session

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalVoucherChangeEvent(
    val externalVoucher: VoucherState
) : VoucherEvent()
