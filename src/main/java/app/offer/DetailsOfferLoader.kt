/*
 * Loads price details for an offer and hands them to the shared offer loader, skipping the request
 * while earlier details are still fresh. load reads the current offer and throws LoaderOfferError
 * with OfferNotFound when there is none.
 */
package app.offer

import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferLoader2
import app.environment2.SessionEnvironmentProvider
import booking.status.BookingApi
import app.time.Clock
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError

class DetailsOfferLoader(
    val config: OfferConfig,
    val access: OfferLoader2,
    private val jmDetailsApi: BookingApi,
    private val envHandle: SessionEnvironmentProvider
) {

    suspend fun load() {
        val offerContent = access.fetchOffers() ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        // Already loaded details are kept while their ttl has not expired
        if (offerContent.jmDetails != null) {
            // A null ttl means loaded details never expire.
            val ttl = config.ttl.jmDetailsTtlInMs ?: return
            // With no timestamp, MIN_VALUE plus a non-negative ttl stays far in the past, so the
            // details are reloaded.
            val ts = offerContent.jmDetailsLoadTimestampInMs ?: Long.MIN_VALUE
            // For ts 1000 and ttl 500, details are kept until Clock.now() passes 1500.
            if (ts + ttl >= Clock.now()) {
                return
            }
        }

        jmDetailsApi.fetchPriceDetails(config.offerId, config.searchParameters, envHandle.session)
            .let { access.loadPreview(it, Clock.now(), true) }
    }
}
