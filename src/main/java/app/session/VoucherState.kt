/*
 * Parcelable voucher state: either None, or Data with provider, eligibility and an optional code
 * and URL.
 */
package app.session

import android.os.Parcelable
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class VoucherState : Parcelable {
    @Parcelize
    data class Data(
        val voucherName: VoucherProvider,
        val eligible: Boolean,
        val voucherCode: String?,
        val voucherUrl: UrlString?
        ) : VoucherState()

    @Parcelize
    data object None : VoucherState()
}
