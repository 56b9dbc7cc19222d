package app.data

import android.os.Parcelable
import app.load.Voucher
import kotlinx.parcelize.Parcelize

/**
 * Idle means no data. Loaded may list vouchers with none picked.
 */
sealed class VoucherState : Parcelable {
    @Parcelize
    data object Idle : VoucherState()

    @Parcelize
    data class Loaded(
        val availableVouchers: List<Voucher>,
        val pickedVoucher: Voucher?
    ) : VoucherState()
}
