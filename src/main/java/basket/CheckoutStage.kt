/*
 * Three checkout stages, each with a fixed string value and parcelable so it can travel in Android
 * bundles.
 */
package basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CheckoutStage(
    val value: String,
) : Parcelable {
    CHECKOUT(
        value = "app_checkout",
    ),

    THANK_YOU(
        value = "app_thankYou",
    ),

    POST_BOOKING(
        value = "app_postBooking",
    ),
}
