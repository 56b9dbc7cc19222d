/*
 * Wraps an offer as a chat-list item, carrying the search parameters it came from, its feed index
 * and its wishlist, selection and compare flags. At construction it derives offerSearchParams,
 * which replaces a flexible date range with the offer's own arrival and duration. equals, hashCode
 * and the id built from it use only the offer, type, position and feed index. areContentsTheSame
 * also checks the wishlist flag and the search parameters.
 */
package com.teldevo.shared.common.model.feed

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import java.util.Date

data class OfferItem(
    val offer: Offer,
    override val type: ChatItemType,
    private val position: Int,
    var isAddedToWishlist: Boolean,
    val searchParams: SearchParams,
    val searchFeedIndex: SearchFeedIndex,
    val isSelected: Boolean = false,
    val isCompared: Boolean = false
) : ChatItem {

    /**
     * Builds a default-search item whose feed index holds only the offer id, at position 0.
     */
    constructor(offer: Offer, isAddedToWishlist: Boolean) : this(
        offer,
        ChatItemType.searchOffer(),
        0,
        isAddedToWishlist,
        SearchParamsBuilder.forDefault(),
        SearchFeedIndex(offer.id)
    )

    /**
     * A null searchParams falls back to the default parameters, and position is fixed at 0 here
     * too.
     */
    constructor(
        offer: Offer,
        isAddedToWishlist: Boolean,
        searchParams: SearchParams?,
        searchFeedIndex: SearchFeedIndex,
        isSelected: Boolean = false
    ) : this(
        offer,
        ChatItemType.searchOffer(),
        0,
        isAddedToWishlist,
        searchParams ?: SearchParamsBuilder.forDefault(),
        searchFeedIndex,
        isSelected
    )

    /**
     * Computed once during construction, so it reflects the searchParams and offer passed in.
     */
    val offerSearchParams = convertToOfferSearchParams()

    // With flexible dates, the offer's own arrival and duration replace the searched date range.
    private fun convertToOfferSearchParams(): SearchParams {
        val params = searchParams.edit()
        if (searchParams.read().hasFlexibleDates()) {
            params.removeDateRange()
            val arrivalDate: Date? = offer.price?.info?.arrival
            val duration = offer.price?.info?.duration ?: 0
            // If arrival is missing or duration is 0, the result keeps no date range at all.
            if (arrivalDate != null && duration > 0) {
                params.setArrival(arrivalDate).setDuration(duration)
            }
        }

        return params.toSearchParams()
    }

    fun areContentsTheSame(other: ChatItem): Boolean {

        if (this === other) {
            return true
        }
        if (other !is OfferItem) {
            return false
        }

        // Search parameters are compared through their toMap forms, and isSelected and isCompared
        // play no part.
        return position == other.position &&
                isAddedToWishlist == other.isAddedToWishlist &&
                offer.areContentsTheSame(other.offer) &&
                type == other.type &&
                searchParams.toMap() == other.searchParams.toMap() &&
                searchFeedIndex == other.searchFeedIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val offerItem = other as OfferItem
        return offer == offerItem.offer && type == offerItem.type &&
                position == offerItem.position && searchFeedIndex == offerItem.searchFeedIndex
    }

    /**
     * Follows hashCode, so toggling isAddedToWishlist leaves the id unchanged.
     */
    override val id: Long
        get() = hashCode().toLong()

    fun getIdForDetails(): String {
        return offer.getIdForDetails()
    }

    fun getOfferId(): String {
        return offer.id
    }

    fun getSectionId(): Long {
        // For example, type code 3 at position 5 gives 30005, so sections stay distinct while
        // position is below 10000.
        val sectionIndex = type.code * 10000 + position
        return sectionIndex.toLong()
    }

    override fun hashCode(): Int {
        var result = getOfferId().hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + position
        result = 31 * result + searchFeedIndex.hashCode()
        return result
    }

    val isInquiry: Boolean
        get() = offer.getOfferBookingType().isInquiry()

    val isJmOffer: Boolean
        get() = offer.isJmOffer
}
