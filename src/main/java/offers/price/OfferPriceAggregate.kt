/*
 * Parcelable offer price summary: per-night and total prices, an optional struck-through price,
 * and tax and exactness flags.
 */
package offers.price

import android.os.Parcelable
import app.model.pricing.PriceMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferPriceAggregate(
    val type: PriceMode,
    val perNight: OfferPriceValueAggregate,
    val travelPrice: OfferPriceValueAggregate,
    val strikedPrice: OfferStrikedPriceAggregate?,
    val usePriceNoTax: Boolean,
    val isExact: Boolean
) : Parcelable {
    /**
     * The empty companion gives the mapping extensions a receiver.
     */
    companion object
}
