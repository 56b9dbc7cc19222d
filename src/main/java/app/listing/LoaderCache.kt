/*
 * Hands out one OfferLoader per LoaderOfferConfig and shares one OfferDataSource among all configs
 * with equal search parameters. Both maps hold their values through WeakHolder, and an entry whose
 * get() returns null counts as released. Each getOrCreateHandler call runs serially on a
 * single-slot dispatcher. It first prunes released entries, then reuses a live loader or builds a
 * new one around a reused or new source.
 */
package app.listing

import kotlinx.coroutines.Dispatchers
import app.data2.WeakHolder
import app.environment2.SessionEnvironmentProvider
import app.booking.guests.JmGuestsApi
import app.offer.units.SearchItemProvider
import app.query.QueryRunner
import app.search.parameters.SearchParameters
import booking.status.BookingApi
import kotlinx.coroutines.runBlocking
import network.SuspendingFetcher
import offer.details.RemoteSearchService

/**
 * Shares offer loaders and search details sources between callers for as long as
 * the weakly held instances are still alive.
 */
internal object LoaderCache {
    /**
     * Keyed by search parameters alone, so configs that differ only in offerId, ttl or mode get
     * the same source.
     */
    private val searchDetailsSources: MutableMap<SearchParameters, WeakHolder<OfferDataSource>> =
        LinkedHashMap()
    private val loaders: MutableMap<LoaderOfferConfig, WeakHolder<OfferLoader>> = LinkedHashMap()

    // Runs at most one block at a time, so the maps above need no further locking.
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    // Drops the entries whose instances have already been released.
    private fun removeReleasedEntries() {
        // The keys are copied with toSet so entries can be removed without changing the set being
        // iterated.
        for (searchParameters in searchDetailsSources.keys.toSet()) {
            if (searchDetailsSources[searchParameters]?.get() == null) {
                searchDetailsSources.remove(searchParameters)
            }
        }
        for (config in loaders.keys.toSet()) {
            if (loaders[config]?.get() == null) {
                loaders.remove(config)
            }
        }
    }

    /**
     * Blocks the calling thread until the serial dispatcher has run the block. The API arguments
     * are used only when a new source or loader must be built; on a cache hit they are ignored.
     */
    fun getOrCreateHandler(
        config: LoaderOfferConfig,
        repository: OfferCache,
        searchDetailsApi: QueryRunner,
        offerDetailsApi: RemoteSearchService,
        jmDetailsApi: BookingApi,
        guestsApi: JmGuestsApi,
        reviewsApi: SuspendingFetcher,
        unitsApi: SearchItemProvider,
        envHandle: SessionEnvironmentProvider
    ): OfferLoader = runBlocking(dispatcher) {
        removeReleasedEntries()
        var loader = loaders[config]?.get()
        if (loader == null) {
            var source = searchDetailsSources[config.searchParameters]?.get()
            if (source == null) {
                source = OfferDetailsRepository(searchDetailsApi, envHandle)
                searchDetailsSources[config.searchParameters] = WeakHolder(source)
            }
            loader = ListingDataSource(
                config,
                source,
                repository,
                offerDetailsApi,
                jmDetailsApi,
                guestsApi,
                reviewsApi,
                unitsApi,
                envHandle
            )
            // If no caller keeps a reference to the loader, a later call finds get() null, prunes
            // the entry and builds a fresh loader.
            loaders[config] = WeakHolder(loader)
        }
        loader
    }
}
