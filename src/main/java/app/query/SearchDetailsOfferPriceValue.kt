/*
 * An amount in a currency over duration nights, with an optional EUR equivalent.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferPriceValue(
    val value: Double,
    val currencyCode: String,
    val duration: Long,
    val valueInEur: Double?
) : Parcelable
