/*
 * Mutable holder for one details item's loaded state: offer details, pricing, offers, rooms,
 * guests, availability, selection and the map, nearby and similar lists, with separate fields for
 * detail and price errors. equals, hashCode and toString use only searchFeedIndex, so two updates
 * for the same index count as equal whatever their loaded data. Changing any var leaves the hash
 * unchanged.
 */
package app.details2

import com.teldevo.data.models.details.OfferDetails
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.guests.GuestsResult
import com.teldevo.shared.common.model.offers.OfferPriceInfo

class DetailsItemUpdate (
    val searchFeedIndex: SearchFeedIndex,
) {
    /**
     * Every var starts out null or false and is assigned by callers after construction; nothing
     * here ties an error field to its data field.
     */
    var offerDetails: OfferDetails? = null
    var detailsError: LocalizedException? = null

    var offerItem: OfferItem? = null
    var priceError: LocalizedException? = null
    var loading: Boolean = false
    var offers: List<Offer>? = null
    var offerPriceInfo: OfferPriceInfo? = null
    var guestsResult: GuestsResult? = null
    var rooms: List<Room>? = null
    var available: Boolean = false
    var selectedIndex: Int? = null

    var mapState: LoadingOfferSummary? = null
    var nearbyOffers: List<MapOfferSummary>? = null
    var similarOffers: List<MapOfferSummary>? = null

    /**
     * Every var is ignored, so only searchFeedIndex decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsItemUpdate) return false

        if (searchFeedIndex != other.searchFeedIndex) return false

        return true
    }

    /**
     * Uses the same single field as equals, which keeps equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        return searchFeedIndex.hashCode()
    }

    /**
     * Only the index is printed, so the loaded data does not appear in this string.
     */
    override fun toString(): String {
        return "DetailsItemUpdate(searchFeedIndex=$searchFeedIndex)"
    }
}
