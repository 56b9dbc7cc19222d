/*
 * Parcelable wrapper around the vouchers parsed from a list response.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherList(
    val vouchers: List<Voucher>
) : Parcelable
