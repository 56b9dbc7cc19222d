/*
 * Parcelable voucher group: its name, minimum amount and currency, an optional terms URL, and its
 * calculator.
 */
package app.account

import android.os.Parcelable
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherGroup(
    val name: VoucherGroupName,
    val minAmount: Double,
    val currencyCode: String,
    val tosUrl: UrlString?,
    val calculator: VoucherCalculator,
) : Parcelable
