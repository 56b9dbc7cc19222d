/*
 * Parcelable struck-through price: per-night and total values, a discount label and parsed
 * discount details.
 */
package offers.price

import android.os.Parcelable
import app.offer.html.DetailsAggregateBase
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferStrikedPriceAggregate(
    val perNight: OfferPriceValueAggregate,
    val travelPrice: OfferPriceValueAggregate,
    val discount: String,
    val details: DetailsAggregateBase
) : Parcelable {
    companion object
}
