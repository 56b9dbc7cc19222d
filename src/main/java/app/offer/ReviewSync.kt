/*
 * Refreshes an offer's cached reviews. Reviews are fetched only when none are cached or the cached
 * ones are past their TTL, and the result goes to loadPriceQuote stamped with the current time.
 */
package app.offer

import app.environment2.SessionEnvironmentProvider
import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferLoader2
import app.time.Clock
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import network.SuspendingFetcher

internal class ReviewSync(
    val config: OfferConfig,
    val access: OfferLoader2,
    private val reviewsApi: SuspendingFetcher,
    private val envHandle: SessionEnvironmentProvider
) {

    suspend fun syncReviews() {
        // Throws LoaderOfferError with OfferNotFound when the loader holds no offer.
        val offer = access.fetchOffers()
            ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        var needsUpdate = true
        if (offer.reviews != null) {
            // Cached reviews without a TTL never expire; otherwise skip while still fresh.
            val ttl = (config.ttl.reviewsTtlInMs ?: return)
            // A missing timestamp becomes Long.MIN_VALUE, so the cached reviews count as stale.
            // For example, reviews loaded at 1000 with TTL 500 stay fresh until now passes 1500.
            val lastLoaded = offer.reviewsLoadTimestampInMs ?: Long.MIN_VALUE
            if (lastLoaded + ttl >= Clock.now()) {
                needsUpdate = false
            }
        }

        if (needsUpdate) {
            val reviews = reviewsApi.fetch(config.offerId, envHandle.session)
            access.loadPriceQuote(reviews, Clock.now(), true)
        }
    }
}
