/*
 * Parcelable offer price with a per-night amount, a total amount, the price mode, stay dates and
 * flags, filled by parsePrice or parseStrikedPrice.
 */
package app.query

import android.os.Parcelable
import app.data2.CalendarDate
import app.model.pricing.PriceMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferPrice(
    val type: PriceMode,
    val perNight: SearchDetailsOfferPriceValue,
    val total: SearchDetailsOfferPriceValue,
    val arrival: CalendarDate?,
    val duration: Long?,
    val dordaTixUntil: CalendarDate?,
    val isExact: Boolean,
    val isFeesExcluded: Boolean,
    val usePriceNoTax: Boolean
) : Parcelable
