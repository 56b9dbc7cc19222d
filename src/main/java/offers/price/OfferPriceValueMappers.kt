package offers.price

import app.pricing.LabeledPrice
import app.query.SearchDetailsOfferPriceValue

fun OfferPriceValueAggregate.Companion.toOfferPriceValueAggregate(
    searchDetailsPriceValue: SearchDetailsOfferPriceValue
): OfferPriceValueAggregate {
    with(searchDetailsPriceValue) {
        // Copies the three fields unchanged, with no conversion.
        return OfferPriceValueAggregate(
            value = value,
            valueInEur = valueInEur,
            currencyCode = currencyCode
        )
    }
}

// A price already in EUR is its own EUR value; otherwise the EUR value comes from the search details.
fun OfferPriceValueAggregate.Companion.fromJmPrice(
    searchDetailsPriceValue: SearchDetailsOfferPriceValue?,
    jmPrice: LabeledPrice
): OfferPriceValueAggregate? {
    // A JM price with no raw amount cannot be mapped, and callers treat null as no price.
    val price = jmPrice.raw ?: return null
    return OfferPriceValueAggregate(
        value = price,
        valueInEur = if (jmPrice.currencyCode == "EUR") {
            price
        } else {
            // A null search details value leaves valueInEur null.
            searchDetailsPriceValue?.valueInEur
        },
        currencyCode = jmPrice.currencyCode
    )
}
