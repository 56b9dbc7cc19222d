/*
 * Turns PriceDetails2 into booking-summary PriceItem rows and an OfferPriceInfo. Each row holds a
 * label and its price label, which is "" when the price is missing. Null details give an empty
 * list or null entries rather than failing.
 */
package app.mapping

import app.booking.summary.PriceItem
import app.pricing.PriceDetails2
import app.pricing.PriceDetailsItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import legal.policy.extractHtml

/**
 * Service deposits come before basket items in the result. Null details give an empty list.
 */
fun collectDetails(priceDetails: PriceDetails2?): List<PriceItem> {

        val services = priceDetails?.deposits?.services ?: emptyList()
        val basketItems = priceDetails?.basketItems ?: emptyList()

        return (services + basketItems).map {
            PriceItem(
                label = it.label,
                value = it.price?.label ?: "",
            )
        }
    }

/**
 * The URL fills both key fields and becomes "" when null. Status and available are fixed; the
 * details' isAvailable (date-range availability) has no field in OfferPriceInfo.
 */
fun PriceDetails2.toOfferPriceInfo(url: String?,): OfferPriceInfo {
    val priceDetails = this
// display and total both take the travel price label. isExact and the TOTAL mode are fixed, so
// every result is an exact total.
return OfferPriceInfo(
    offerId = url ?: "",
    providerOfferId = url ?: "",
    isBookingPrice = true,
    dataStatus = OfferPriceInfo.DataStatus.COMPLETED,
    discount = priceDetails.strikePrice?.discount,
    discountTooltip = priceDetails.strikePrice?.details?.extractHtml(),
    display = priceDetails.travelPrice.price?.label,
    isExact = true,
    mode = OfferPriceInfo.PriceMode.TOTAL,
    strikedPrice = priceDetails.strikePrice?.totalPrice?.label,
    total = priceDetails.travelPrice.price?.label,
    isAvailable = true
)}

/**
 * The result always has three entries in the order pay now, pay later, pay at property. A missing
 * entry stays null in its position.
 */
fun extractSummary(priceDetails: PriceDetails2?): List<PriceItem?> {
    val payNow = priceDetails?.payNow?.toDetail()
    val payLater = priceDetails?.payLater?.toDetail()
    val payAtProperty = priceDetails?.payAtProperty?.toDetail()
    return listOf(payNow,payLater,payAtProperty)
}

fun PriceDetailsItem.toDetail() : PriceItem{
    return PriceItem(label = this.label, value = this.price?.label ?: "")
}
