/*
 * Builds an offer's price aggregate from either the search details prices or the JM price details.
 * The JM path still reads the search details collection for the price type and EUR fallbacks.
 * Every path returns null rather than a partial aggregate.
 */
package offers.price

import app.listing.LoaderOffer
import app.pricing.PriceDetails2 as PriceDetails
import app.query.SearchDetailsOfferPriceCollection

// Prefers the JM price details when the offer has them, otherwise falls back to the search details prices.
fun OfferPriceAggregate.Companion.toOfferPriceAggregate(
    loaderOffer: LoaderOffer
): OfferPriceAggregate? {
    with(loaderOffer) {
        return when {
            // With no JM details, a missing container, offer or price collection at any step
            // yields null.
            jmDetails == null ->
                searchDetailsOfferContainer?.searchDetailsOffer?.prices?.let { priceCollection ->
                    fromSearchDetailsPriceCollection(priceCollection)
                }
            else -> {
                val priceCollection = searchDetailsOfferContainer?.searchDetailsOffer?.prices
                val jmDetailsPrice = jmDetails.price
                // Once JM details exist there is no fallback: if either source is null the result
                // is null, even when search details alone could build one.
                if (priceCollection != null && jmDetailsPrice != null) {
                    fromJmPriceDetails(priceCollection, jmDetailsPrice)
                } else null
            }
        }
    }
}

fun OfferPriceAggregate.Companion.fromSearchDetailsPriceCollection(
    searchDetailsPriceCollection: SearchDetailsOfferPriceCollection
): OfferPriceAggregate? {
    with(searchDetailsPriceCollection) {
        // Without a current price the result is null; the striked price is built from the whole
        // collection and may be null on its own.
        return this.current?.let { current ->
            OfferPriceAggregate(
                type = current.type,
                perNight = OfferPriceValueAggregate.toOfferPriceValueAggregate(current.perNight),
                travelPrice = OfferPriceValueAggregate.toOfferPriceValueAggregate(current.total),
                strikedPrice = OfferStrikedPriceAggregate.toOfferStrikedPriceAggregate(
                    this
                ),
                usePriceNoTax = current.usePriceNoTax,
                isExact = current.isExact
            )
        }
    }
}

fun OfferPriceAggregate.Companion.fromJmPriceDetails(
    searchDetailsPriceCollection: SearchDetailsOfferPriceCollection,
    jmPriceDetails: PriceDetails
): OfferPriceAggregate? {
    val current = searchDetailsPriceCollection.current
    val pricePerNight = jmPriceDetails.pricePerNight.price
    val travelPrice = jmPriceDetails.travelPrice.price

    // The price type comes only from search details, so JM prices alone are not enough.
    if (current?.type == null || pricePerNight == null || travelPrice == null) return null

    // If either value lacks a raw amount, the elvis return aborts the whole result; isExact is
    // always true on this path.
    return OfferPriceAggregate(
        type = current.type,
        perNight = OfferPriceValueAggregate.fromJmPrice(current.perNight, pricePerNight) ?: return null,
        travelPrice = OfferPriceValueAggregate.fromJmPrice(current.total, travelPrice) ?: return null,
        strikedPrice = jmPriceDetails.strikePrice?.let { jmStrikePrice ->
            OfferStrikedPriceAggregate.fromJmStrikePrice(searchDetailsPriceCollection, jmStrikePrice)
        },
        usePriceNoTax = jmPriceDetails.usePriceNoTax,
        isExact = true
    )
}
