/*
 * Copies the booking fields of a loaded offer's detail offer into a booking aggregate, or returns
 * null when the detail container or its offer is missing.
 */
@file:JvmName("OfferBookingMapper")

package app.offer.model

import app.listing.LoaderOffer as LoaderOffer2

fun OfferBookingAggregate.Companion.toBookingAggregate(loaderOffer: LoaderOffer2): OfferBookingAggregate? {
    val searchOffer = loaderOffer.searchDetailsOfferContainer?.searchDetailsOffer
    return when {
        searchOffer == null -> null
        else -> with(searchOffer) {
            OfferBookingAggregate(bookingType, providerName, deeplink, providerOffers, instantBooking)
        }
    }
}
