/*
 * Parcelable holder of a voucher code and an optional referee code.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherDescriptor(
    val code: String,
    val codeReferee: String?
) : Parcelable
