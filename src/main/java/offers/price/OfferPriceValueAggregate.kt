/*
 * Parcelable amount with its currency code and an optional EUR equivalent.
 */
package offers.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferPriceValueAggregate(
    val value: Double,
    val valueInEur: Double?,
    val currencyCode: String
) : Parcelable {
    companion object
}
