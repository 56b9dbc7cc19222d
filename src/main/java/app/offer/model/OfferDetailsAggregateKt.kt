/*
 * Builds the details aggregate only when every detail load has finished and static details exist.
 * Otherwise it returns null, so callers get a complete set or nothing.
 */
package app.offer.model

import app.listing.LoaderOffer as LoaderOffer2

fun OfferDetailsAggregate.Companion.fromLoaderOffer(loaderOffer: LoaderOffer2): OfferDetailsAggregate? {
    val allComplete = loaderOffer.offerDetailsLoadComplete
            && loaderOffer.offerDetails != null
            && loaderOffer.jmDetailsLoadComplete
            && loaderOffer.guestsLoadComplete
            && loaderOffer.reviewsLoadComplete
            && loaderOffer.unitsLoadComplete
    
    if (!allComplete) {
        return null
    }
    
    // The extras may still be null after their loads finish. Only static details are required.
    return OfferDetailsAggregate(
        staticDetails = loaderOffer.offerDetails,
        jmDetails = loaderOffer.jmDetails,
        guests = loaderOffer.guests,
        reviews = loaderOffer.reviews,
        units = loaderOffer.units    )
}
