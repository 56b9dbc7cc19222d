/*
 * Holds one offer's details entry in the chat feed. Most read-only properties delegate straight to
 * the wrapped OfferItem, and the mutable fields hold details, price data, errors and related
 * offers filled in later. Identity (equals, hashCode and the id built from it) depends only on the
 * OfferItem and the type, so loading content or toggling isExpanded keeps the same id.
 * isContentTheSame compares a wider set of fields, so a list diff can tell a changed item apart
 * from a different one.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.data.models.details.OfferDetails
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.model.offers.OfferUnit
import com.teldevo.reviews.model.Ratings
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read

/**
 * Offer details item
 *
 * @param offerItem OfferItem model
 * @param searchTrackingContext optional search tracking context
 */
class DetailsItem(
    var offerItem: OfferItem,
    val searchTrackingContext: AnalyticsData? = null
) : ChatItem {

    /**
     * offerItem is a var, so assigning a different OfferItem changes this id and the hash with it.
     */
    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.details()

    val offerId: String
        get() = offerItem.getOfferId()

    /**
     * Writes go through to the shared OfferItem, so anything else holding that OfferItem sees the
     * change.
     */
    var isAddedToWishlist: Boolean
        get() = offerItem.isAddedToWishlist
        set(value) {
            offerItem.isAddedToWishlist = value
        }

    val isInquiry: Boolean
        get() = offerItem.isInquiry

    val isJmOffer: Boolean
        get() = offerItem.isJmOffer

    val offerDetailsId: String
        get() = offerItem.getIdForDetails()

    val offer: Offer
        get() = offerItem.offer

    val searchFeedIndex: SearchFeedIndex
        get() = offerItem.searchFeedIndex

    val offerSearchParams: SearchParams
        get() = offerItem.offerSearchParams

    val hasDates2: Boolean
        /**
         * Re-reads offerSearchParams through read() on every access. The JvmName annotation makes
         * the Java getter hasDates2 instead of getHasDates2.
         */
        @JvmName("hasDates2") get() = offerSearchParams.read().hasDates()

    var isExpanded: Boolean = false

    var offerDetails: OfferDetails? = null
    var detailsError: LocalizedException? = null

    var priceInfo: OfferPriceInfo? = null
    var priceError: LocalizedException? = null

    /**
     * Reads never return null: a value that was never set, or was set to null, comes back as an
     * empty string.
     */
    var infoText: String? = null
        get() = field ?: ""

    var features: List<Ratings.Rating>? = null

    var reviewCount: Int? = null
    var guests: Guests? = null
    var promotions: List<OfferUnit>? = null
    var similarOffers: List<Offer>? = null
    var alternatives: List<Offer>? = null

    /**
     * searchTrackingContext, infoText and reviewCount are not compared here, so a change to only
     * those still reports the same content. The offer itself is compared through OfferItem's own
     * areContentsTheSame.
     */
    fun isContentTheSame(other: ChatItem): Boolean {
        if (this === other) return true
        if (other !is DetailsItem) return false

        if (isExpanded != other.isExpanded) return false
        if (type.code != other.type.code) return false
        if (!offerItem.areContentsTheSame(other.offerItem)) return false
        if (offerDetails != other.offerDetails) return false
        if (priceInfo != other.priceInfo) return false
        if (detailsError != other.detailsError) return false
        if (priceError != other.priceError) return false
        if (guests != other.guests) return false
        if (promotions != other.promotions) return false
        if (features != other.features) return false
        if (similarOffers != other.similarOffers) return false
        if (alternatives != other.alternatives) return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is check, so an instance of a subclass
        // never equals a DetailsItem.
        if (other?.javaClass != javaClass) return false
        other as DetailsItem
        return offerItem == other.offerItem
    }

    override fun hashCode(): Int = offerItem.hashCode() * 31 + type.hashCode()

    override fun toString(): String {
        return "DetailsItem(offerItem=$offerItem, searchTrackingContext=$searchTrackingContext)"
    }
}
