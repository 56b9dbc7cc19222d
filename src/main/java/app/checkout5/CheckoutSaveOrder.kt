/*
 * Parcelable record of a saved checkout's order: id, status link and completion flags.
 */
package app.checkout5

import android.os.Parcelable
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutSaveOrder(
    val orderId: String?,
    val orderStatusUrl: UrlString?,
    val orderCompleted: Boolean,
    val isProviderBookingCompleted: Boolean,
): Parcelable
