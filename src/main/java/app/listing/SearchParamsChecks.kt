package app.listing

/**
 * True only once all six parts have finished loading. Any part still pending makes the whole offer
 * incomplete.
 */
fun LoaderOffer2.isComplete(): Boolean {
    return isSearchDetailsOfferContainerLoadComplete &&
            isOfferDetailsLoadComplete &&
            isJmDetailsLoadComplete &&
            isGuestsLoadComplete &&
            isReviewsLoadComplete &&
            isUnitsLoadComplete
}
