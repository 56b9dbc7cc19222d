/*
 * Parcelable config naming which VoucherProvider supplies the external voucher.
 */
package app.session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalVoucherConfig(
    val externalVoucherName: VoucherProvider
) : Parcelable
