/*
 * Maps a loaded offer to its accommodation aggregate by copying the same-named fields of its
 * detail offer. A missing detail container and a missing offer both return null, so there is never
 * a partial result.
 */
@file:JvmName("OfferAccommodationMapper")

package app.offer.model

import app.listing.LoaderOffer as LoaderOffer2

fun OfferAccommodationAggregate.Companion.toAccommodationAggregate(loaderOffer: LoaderOffer2): OfferAccommodationAggregate? {
    val searchOffer = loaderOffer.searchDetailsOfferContainer?.searchDetailsOffer
    return when {
        searchOffer == null -> null
        else -> with(searchOffer) {
            OfferAccommodationAggregate(
                title,
                accommodationTypeLabel,
                squareMeters,
                maxPersonsCount,
                bedroomsCount,
                bathroomsCount,
                location,
                rating,
                media,
                salesArguments,
                amenities,
                distances,
                unit,
            )
        }
    }
}
