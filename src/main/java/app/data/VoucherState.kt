package app.data

import android.os.Parcelable
import app.account.Voucher
import kotlinx.parcelize.Parcelize

/**
 * None means no data. Data may list vouchers with none picked.
 */
sealed class VoucherState : Parcelable {
    @Parcelize
    data object None : VoucherState()

    @Parcelize
    data class Data(
        val availableVouchers: List<Voucher>,
        val pickedVoucher: Voucher?
    ) : VoucherState()
}
