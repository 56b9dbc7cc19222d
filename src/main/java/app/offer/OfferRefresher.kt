/*
 * Fetches offer details from the remote search service when none are stored or the stored ones are
 * older than the configured TTL, then stores them with the current clock time.
 */
package app.offer

import app.environment2.SessionEnvironmentProvider
import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferLoader2
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import offer.details.RemoteSearchService
import app.time.Clock

/**
 * Refreshes the offer details (TTL-based).
 */
class OfferRefresher(
    config: OfferConfig,
    access: OfferLoader2,
    private val offerDetailsApi: RemoteSearchService,
    private val envHandle: SessionEnvironmentProvider
) {
    val config: OfferConfig = config
    val access: OfferLoader2 = access

    suspend fun refreshOffer() {
        val offers = access.fetchOffers()
            ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        val needsRefresh = if (offers.offerDetails != null) {
            // When details exist but no TTL is configured, the method returns without refreshing.
            val ttl = config.ttl.offerDetailsTtlInMs ?: return
            val last = offers.offerDetailsLoadTimestampInMs
            // A missing timestamp becomes Long.MIN_VALUE, so the sum stays below now and a refresh
            // follows; with last 1000, ttl 500 and now 1600, 1500 < 1600 also refreshes.
            val baseline = last ?: Long.MIN_VALUE
            (baseline + ttl) < Clock.nowMs()
        } else {
            true
        }

        if (needsRefresh) {
            val details = offerDetailsApi.fetchOfferDetails(config.offerId, envHandle.session)
            access.loadDetails(details, Clock.nowMs(), true)
        }
    }
}
