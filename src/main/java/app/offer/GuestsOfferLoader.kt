/*
 * Loads the guest list for an offer and passes it to the shared offer loader, skipping the request
 * while earlier guests are still fresh. A missing offer throws LoaderOfferError with
 * OfferNotFound.
 */
package app.offer

import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferLoader2
import app.environment2.SessionEnvironmentProvider
import app.time.Clock
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import app.booking.guests.JmGuestsApi

class GuestsOfferLoader(
    val config: OfferConfig,
    val access: OfferLoader2,
    private val jmGuestsApi: JmGuestsApi,
    private val envHandle: SessionEnvironmentProvider
) {

    suspend fun load() {
        val offerContent = access.fetchOffers() ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        // Already loaded guests are kept while their ttl has not expired
        if (offerContent.guests != null) {
            // A null ttl keeps loaded guests forever.
            val ttl = config.ttl.guestsTtlInMs ?: return
            // A missing timestamp falls back to MIN_VALUE, which with a non-negative ttl always
            // counts as expired.
            val ts = offerContent.guestsLoadTimestampInMs ?: Long.MIN_VALUE
            // For example, ts 2000 and ttl 300 keep the guests until Clock.now() passes 2300.
            if (ts + ttl >= Clock.now()) {
                return
            }
        }

        jmGuestsApi.fetchGuests(config.offerId, config.searchParameters, envHandle.session)
            .let { access.loadOffer(it, Clock.now(), true) }
    }
}
