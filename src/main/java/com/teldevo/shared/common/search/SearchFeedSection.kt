/*
 * Holds one feed section's status, offers and descriptor, and derives its loading flags from them.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.OfferStatus

data class SearchFeedSection(
    val sectionId: String,
    val status: SearchFeedSectionStatus,
    val offers: List<LoaderOffer>,
    val descriptor: SearchFeedDescriptor
) {
    val isAllLoaded: Boolean
        get() = status == SearchFeedSectionStatus.LOAD_COMPLETED

    /**
     * True when at least one offer is LOADED or LOADED_DIRTY; an empty offers list gives false.
     */
    val hasLoadedOffers: Boolean
        get() = offers.map { offer -> offer.status }
            .toSet()
            .intersect(listOf(OfferStatus.LOADED, OfferStatus.LOADED_DIRTY))
            .isNotEmpty()
}
