/*
 * Holds the current price, the striked price and the discount; parseCollection keeps striked and
 * discount only alongside a current price.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferPriceCollection(
    val current: SearchDetailsOfferPrice?,
    val striked: SearchDetailsOfferPrice?,
    val discount: SearchDetailsOfferPriceDiscount?
) : Parcelable
