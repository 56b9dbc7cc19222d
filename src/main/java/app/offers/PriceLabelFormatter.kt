/*
 * Turns offer prices and distances into display text. Each price method picks the per-night or
 * total value by price mode and passes it to formatAmount. formatAmount uses a currency formatter
 * built for the current environment that rounds up and allows zero fraction digits. formatCount
 * picks a label by distance type and fills in its placeholders.
 */
package app.offers

import app.di.EnvironmentProvider
import app.currency.CurrencyFormatter
import app.currency.MinimumFractionDigits
import app.currency.RoundingRule
import app.format.PriceFormatter
import app.model.pricing.PriceMode
import app.query.DistanceType
import app.query.SearchDetailsOfferPrice
import app.query.SearchDetailsOfferPriceValue
import offers.price.OfferPriceAggregate
import offers.price.OfferPriceValueAggregate
import offers.price.OfferStrikedPriceAggregate
import price.PriceTextFormatter

/**
 * Formats price and distance labels
 */
class PriceLabelFormatter(
    private val environmentProvider: EnvironmentProvider,
    private val distanceFormatter: PriceFormatter,
    private val sdkLabelResourcesProvider: SdkLabelResources
) : PriceTextFormatter {

    /**
     * Search-detail prices keep their total in total, while the aggregate types in the two methods
     * below use travelPrice.
     */
    override fun formatDuration(price: SearchDetailsOfferPrice): String {
        return when(price.type) {
            PriceMode.PER_NIGHT -> formatTotalPart(price.perNight)
            PriceMode.TOTAL_PRICE -> formatTotalPart(price.total)
        }
    }

    override fun formatRange(price: OfferPriceAggregate): String {
        return when(price.type) {
            PriceMode.PER_NIGHT -> formatPricePart(price.perNight)
            PriceMode.TOTAL_PRICE -> formatPricePart(price.travelPrice)
        }
    }

    /**
     * The mode comes from the caller rather than from the striked price itself.
     */
    override fun formatPrice(strikedPrice: OfferStrikedPriceAggregate, priceType: PriceMode): String {
        return when (priceType) {
            PriceMode.PER_NIGHT -> formatPricePart(strikedPrice.perNight)
            PriceMode.TOTAL_PRICE -> formatPricePart(strikedPrice.travelPrice)
        }
    }

    override fun formatAmount(amount: Double, currency: String): String {
        val environment = environmentProvider.requireEnvironment()
        // A new formatter is built with these rules on every call, and CurrencyFormatter alone
        // decides the exact output.
        val rules = listOf(RoundingRule.UP, MinimumFractionDigits(0))

        return CurrencyFormatter(
            environmentProvider = environment,
            currencyCode = currency,
            rules = rules
        ).format(amount)
    }

    override fun formatCount(count: Int, type: DistanceType, searchLocation: String): String? {
        // The count is converted to Double only for formatting, and formatRound's own rules set
        // the text.
        val distance = distanceFormatter.formatRound(count.toDouble())

        val label = when(type) {
            DistanceType.WATER -> sdkLabelResourcesProvider.distanceToWaterLabel
            DistanceType.CENTER -> sdkLabelResourcesProvider.distanceToCenterLabel
            // Any other distance type returns null with no text.
            DistanceType.SEARCHED_LOCATION -> sdkLabelResourcesProvider.distanceToLocationLabel
            else -> return null
        }

        // Placeholders are replaced literally. With formatRound giving "2 km", "[DISTANCE] from
        // [LOCATION]" and "Rome" become "2 km from Rome". A label without a placeholder drops that
        // value.
        return label
            .replace("[DISTANCE]", distance)
            .replace("[LOCATION]", searchLocation)
    }

    /**
     * The two helpers differ only in the value type they read.
     */
    private fun formatTotalPart(priceValue: SearchDetailsOfferPriceValue): String {
        return formatAmount(priceValue.value, priceValue.currencyCode)
    }

    private fun formatPricePart(priceValue: OfferPriceValueAggregate): String {
        return formatAmount(priceValue.value, priceValue.currencyCode)
    }
}
