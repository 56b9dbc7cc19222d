/*
 * Builds the struck-through part of an offer price from either the search details collection or a
 * JM strike price. Each builder returns null unless all its inputs are present. The two parse
 * details differently: one from an HTML description, the other from variable content.
 */
package offers.price

import app.offer.html.DetailsAggregateFactory
import app.pricing.StrikePrice
import app.query.SearchDetailsOfferPriceCollection

fun OfferStrikedPriceAggregate.Companion.toOfferStrikedPriceAggregate(
    searchDetailsPriceCollection: SearchDetailsOfferPriceCollection
): OfferStrikedPriceAggregate? {
    with(searchDetailsPriceCollection) {
        // Copied to locals so the null check below can smart-cast them.
        val striked = this.striked
        val discount = this.discount
        val discountDescription = discount?.description
        // A missing striked price, discount or description makes this null, and the parent
        // aggregate then keeps its other fields with no striked price.
        return if (striked == null || discount == null || discountDescription == null) {
            null
        } else {
            OfferStrikedPriceAggregate(
                perNight = OfferPriceValueAggregate.toOfferPriceValueAggregate(striked.perNight),
                travelPrice = OfferPriceValueAggregate.toOfferPriceValueAggregate(striked.total),
                discount = discount.label,
                details = DetailsAggregateFactory.fromHtml(discountDescription)
            )
        }
    }
}

fun OfferStrikedPriceAggregate.Companion.fromJmStrikePrice(
    searchDetailsPriceCollection: SearchDetailsOfferPriceCollection,
    jmStrikePrice: StrikePrice
): OfferStrikedPriceAggregate? {
    val striked = searchDetailsPriceCollection.striked
    // Search details striked values are optional here and only supply the EUR fallback; only a
    // missing raw JM amount makes the result null.
    val perNight = OfferPriceValueAggregate.fromJmPrice(striked?.perNight, jmStrikePrice.perNightPrice)
    val travelPrice = OfferPriceValueAggregate.fromJmPrice(striked?.total, jmStrikePrice.totalPrice)
    return if (perNight == null || travelPrice == null) {
        null
    } else {
        OfferStrikedPriceAggregate(
            perNight = perNight,
            travelPrice = travelPrice,
            discount = jmStrikePrice.discount,
            details = DetailsAggregateFactory.fromVariableContent(jmStrikePrice.details)
        )
    }
}
