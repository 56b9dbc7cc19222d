/*
 * Holds separator, fraction-digit and rounding settings that NumberFormatter reads, and is
 * parcelable on Android.
 */
package formatting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberFormat(
    val decimalSeparator: String?,
    val groupingSeparator: String?,
    val maximumFractionDigits: Int,
    val minimumFractionDigits: Int,
    val roundingMode: NumberRounding,
) : Parcelable
