/*
 * Keeps the search-details offer container in OfferLoader2 current for one batch step. It decides
 * from batch position, completion flag and TTL whether to reload through OfferDataSource or keep
 * the cached container. Every outcome reaches OfferLoader2 through loadSummary with a timestamp
 * and a completion flag.
 */
package app.offer

import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferDataSource
import app.listing.OfferLoader2
import app.query.LoadState
import app.query.SearchDetailsOfferContainer
import app.time.Clock
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError

internal class BatchOfferLoader(
    val config: OfferConfig,
    val access: OfferLoader2,
    private val batchIndex: Int,
    private val batchSize: Int,
    private val batchLoader: OfferDataSource
) {

    suspend fun loadBatch() {
        // Throws LoaderOfferError with OfferNotFound when the loader holds no offers, before the
        // data source is touched.
        val currentOffers = access.fetchOffers()
            ?: throw LoaderOfferError(LoaderError.OfferNotFound)

        val currentContainer = currentOffers.searchDetailsOfferContainer
        val currentTimestamp = currentOffers.searchDetailsOfferContainerLoadTimestampInMs
        var updatedNeeded = true

        // An existing container is kept unless its TTL has expired; it is reloaded while batches remain and it is incomplete.
        if (currentContainer != null && (batchIndex >= batchSize || currentOffers.searchDetailsOfferContainerLoadComplete)) {

            updatedNeeded = false

            val ttl = (config.ttl.searchDetailsTtlInMs)
            if (ttl != null) {
                // A missing timestamp becomes Long.MIN_VALUE, so with a configured TTL the
                // container counts as expired. With no TTL it is kept whatever its age.
                val ts = (currentTimestamp ?: Long.MIN_VALUE)
                if (ts + ttl < Clock.now()) {
                    updatedNeeded = true
                }
            }
        }

        val load = currentContainer != null
        if (updatedNeeded) {
            // Offers are saved before they are loaded, and the freshly loaded container replaces
            // the cached one.
            batchLoader.saveOffers(config)
            val resultContainer =
                batchLoader.loadOffers(config)
            // Flagged complete when loading finished or is unavailable, or on the last batch: with
            // batchSize 3, batchIndex 2 gives 2 + 1 >= 3.
            val renderComplete = (resultContainer.status == LoadState.LOADED
                    || resultContainer.status == LoadState.NOT_AVAILABLE
                    || batchIndex + 1 >= batchSize)
            access.loadSummary(resultContainer, Clock.now(), renderComplete)
            return
        }

        if (load) {
            if (currentContainer != null && !currentOffers.searchDetailsOfferContainerLoadComplete) {
                // This is reached only for a kept container that is still incomplete, which means
                // batchIndex >= batchSize. It is stored again with its original timestamp, now
                // marked complete. require throws IllegalArgumentException if that timestamp is
                // absent.
                require(currentTimestamp != null)
                access.loadSummary(currentContainer, currentTimestamp, true)
            }
        }

        if (!load && currentContainer == null) {
            val container = SearchDetailsOfferContainer(
                config.offerId,
                LoadState.NOT_AVAILABLE,
                null
            )
            access.loadSummary(container, Clock.now(), true)
        }
    }
}
