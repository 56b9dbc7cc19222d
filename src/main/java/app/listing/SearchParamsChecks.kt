/*
 * True only when all six load-complete flags of the offer are set; any false flag makes it false.
 */
package app.listing

import app.listing.LoaderOffer as LoaderOffer2

fun LoaderOffer2.isComplete(): Boolean {
    return searchDetailsOfferContainerLoadComplete &&
            offerDetailsLoadComplete &&
            jmDetailsLoadComplete &&
            guestsLoadComplete &&
            reviewsLoadComplete &&
            unitsLoadComplete
}
