/*
 * Turns a loader's offer snapshot into the Offer2 model. It derives a readiness status from the
 * loader's completion flags and hands each part to its own aggregate builder. Each call runs every
 * builder again, so the result mirrors the snapshot at that moment.
 */
package app.offer.model

import app.listing.LoaderOffer as LoaderOffer2
import offers.price.OfferPriceAggregate
import offers.price.toOfferPriceAggregate

fun Offer2.Companion.toModel(loaderOffer: LoaderOffer2): Offer2 {
    val id = loaderOffer.id
    val searchParameters = loaderOffer.searchParameters
    // Availability counts as present once search details finish loading, or as soon as an offer
    // object arrived. Base price, cancellation policy and essential information need that load
    // finished. Detailed information needs all five detail loads done.
    val status = OfferStatus2(
        hasAvailability = loaderOffer.searchDetailsOfferContainerLoadComplete || loaderOffer.searchDetailsOfferContainer?.searchDetailsOffer != null,
        hasBasePrice = loaderOffer.searchDetailsOfferContainerLoadComplete,
        hasCancellationPolicy = loaderOffer.searchDetailsOfferContainerLoadComplete,
        hasEssentialInformation = loaderOffer.searchDetailsOfferContainerLoadComplete,
        hasDetailedInformation = loaderOffer.offerDetailsLoadComplete
                && loaderOffer.jmDetailsLoadComplete 
                && loaderOffer.guestsLoadComplete 
                && loaderOffer.reviewsLoadComplete 
                && loaderOffer.unitsLoadComplete
    )
    val accommodation = OfferAccommodationAggregate.toAccommodationAggregate(loaderOffer)
    val booking = OfferBookingAggregate.toBookingAggregate(loaderOffer)
    val price = OfferPriceAggregate.toOfferPriceAggregate(loaderOffer)
    val availability = OfferAvailabilityAggregate.toAvailabilityAggregate(loaderOffer)
    val details = OfferDetailsAggregate.fromLoaderOffer(loaderOffer)
    // This is null when either the container or its offer is missing.
    val analytics = loaderOffer.searchDetailsOfferContainer?.searchDetailsOffer?.analyticsContext

    return Offer2(
        id = id,
        searchParameters = searchParameters,
        status = status,
        accommodation = accommodation,
        booking = booking,
        price = price,
        availability = availability,
        details = details,
        analyticsContext = analytics
    )
}
