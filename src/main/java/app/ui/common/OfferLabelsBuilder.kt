/*
 * Assembles the label list for an offer card. Mapped sales arguments come first, then a
 * center-distance label and a water-distance label when the offer supplies non-empty text for
 * them. The two private factories fix the icon and type keys of these distance labels.
 */
package app.ui.common

import com.teldevo.shared.common.model.offers.Offer
import sales.SalesArgument
import com.teldevo.shared.common.model.offers.SalesArgument as CardSalesArgument

/**
 * Builds distance to waterfront and distance to city labels for an offer.
 * And also converts [sales.SalesArgument] to [CardSalesArgument] .
 */
class OfferLabelsBuilder {

    private fun createCenterLabel(title: String): CardSalesArgument {
        return CardSalesArgument(
            title = title,
            icon = "center",
            type = "distance_to_center"
        )
    }

    private fun createWaterLabel(title: String): CardSalesArgument {
        return CardSalesArgument(
            title = title,
            icon = "water",
            type = "distance_to_water"
        )
    }

    fun buildLabels(
        offer: Offer,
        salesLabels: List<SalesArgument>?
    ): List<CardSalesArgument> {
        // A null salesLabels yields an empty mutable list rather than null, so the distance labels
        // can still be appended; the tooltip is copied across with the other fields.
        val list =
            salesLabels?.map { CardSalesArgument(
                title = it.title,
                icon = it.icon,
                type = it.type,
                tooltip = it.tooltip
            ) }?.toMutableList() ?: mutableListOf<CardSalesArgument>()
        // Order is fixed, center before water: two sales arguments plus both distances give four
        // entries, with the center label at index 2.
        offer.getDistanceToCenterLabel()?.takeIf { it.isNotEmpty() }?.let { list.add(createCenterLabel(it)) }
        offer.getDistanceToWaterLabel()?.takeIf { it.isNotEmpty() }?.let { list.add(createWaterLabel(it)) }
        return list
    }
}
