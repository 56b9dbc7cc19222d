/*
 * Models the app referrer as either no referrer or a voucher group, and both cases are parcelable.
 */
package app.referrer

import android.os.Parcelable
import app.account.VoucherGroup
import kotlinx.parcelize.Parcelize

sealed class AppReferrerInfo : Parcelable {

    @Parcelize
    data object None : AppReferrerInfo()

    @Parcelize
    data class Data(
        val appReferrer: VoucherGroup,
    ) : AppReferrerInfo()
}
