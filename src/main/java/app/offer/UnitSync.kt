/*
 * Refreshes an offer's cached units. Units are fetched only when none are cached or the cached
 * ones are past their TTL, and the result goes to loadGallery stamped with the current time.
 */
package app.offer

import app.environment2.SessionEnvironmentProvider
import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferLoader2
import app.offer.units.SearchItemProvider
import app.time.Clock
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError

internal class UnitSync(
    val config: OfferConfig,
    val access: OfferLoader2,
    private val unitsApi: SearchItemProvider,
    private val envHandle: SessionEnvironmentProvider
) {

    suspend fun syncUnits() {
        // Throws LoaderOfferError with OfferNotFound when the loader holds no offer.
        val offer = access.fetchOffers()
            ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        var needsUpdate = true
        if (offer.units != null) {
            // Cached units without a TTL never expire; otherwise skip while still fresh.
            val ttl = (config.ttl.unitsTtlInMs ?: return)
            // A missing timestamp becomes Long.MIN_VALUE, so the cached units count as stale. For
            // example, units loaded at 1000 with TTL 500 stay fresh until now passes 1500.
            val lastLoaded = offer.unitsLoadTimestampInMs ?: Long.MIN_VALUE
            if (lastLoaded + ttl >= Clock.now()) {
                needsUpdate = false
            }
        }

        if (needsUpdate) {
            // Unlike reviews, units are fetched with the config's search parameters as well as the
            // offer id and session.
            val units = unitsApi.fetchUnits(
                config.offerId,
                config.searchParameters,
                envHandle.session
            )
            access.loadGallery(units, Clock.now(), true)
        }
    }
}
