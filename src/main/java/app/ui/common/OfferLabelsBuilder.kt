package app.ui.common

import com.teldevo.shared.common.model.offers.Offer
import sales.SalesArgument

/**
 * Builds distance to waterfront and distance to city labels for an offer.
 * And also converts [sales.SalesArgument] to [listing.SalesArgument] .
 */
class OfferLabelsBuilder {

    private fun createCenterLabel(title: String): listing.SalesArgument {
        return listing.SalesArgument(
            title = title,
            icon = "center",
            type = "distance_to_center"
        )
    }

    private fun createWaterLabel(title: String): listing.SalesArgument {
        return listing.SalesArgument(
            title = title,
            icon = "water",
            type = "distance_to_water"
        )
    }

    /**
     * Sales labels keep their given order, and the center label and then the water label are
     * appended after them. A null salesLabels list counts as empty.
     */
    fun buildLabels(
        offer: Offer,
        salesLabels: List<SalesArgument>?
    ): List<listing.SalesArgument> {
        val list =
            salesLabels?.map { listing.SalesArgument(
                title = it.title,
                icon = it.icon,
                type = it.type,
                tooltip = it.tooltip
            ) }?.toMutableList() ?: mutableListOf<listing.SalesArgument>()
        // Null or empty distance texts are skipped, so no blank label is added.
        offer.getDistanceToCenterLabel()?.takeIf { it.isNotEmpty() }?.let { list.add(createCenterLabel(it)) }
        offer.getDistanceToWaterLabel()?.takeIf { it.isNotEmpty() }?.let { list.add(createWaterLabel(it)) }
        return list
    }
}
