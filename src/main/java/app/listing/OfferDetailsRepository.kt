/*
 * Serves single offers for a search from a short-lived cache and batches queued offer ids of the
 * same search into one query. saveOffers queues ids per SearchParameters, and a later loadOffers
 * drains up to a batch of them, together with the requested id, into one lazy Deferred. That
 * Deferred is registered under every batched id so that concurrent loads share it. Only the
 * requested offer from a response is cached, stamped with its load time and served while under ten
 * seconds old. All four maps are read and written only inside withContext on the one-at-a-time
 * dispatcher.
 */
package app.listing

import app.environment2.SessionEnvironmentProvider
import app.listing.LoaderOfferConfig as OfferConfig
import app.query.LoadState
import app.query.QueryRunner
import app.query.SearchDetails
import app.query.SearchDetailsOfferContainer
import app.search.parameters.SearchParameters
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.time.Clock

class OfferDetailsRepository(
    private val searchDetailsApi: QueryRunner,
    private val envHandle: SessionEnvironmentProvider
) : OfferDataSource {

    /**
     * Ids queued by saveOffers per search, without duplicates, consumed from the front by
     * takeRecent.
     */
    private val recentIdsByKey: MutableMap<SearchParameters, MutableList<String>> = mutableMapOf()
    private val cachedOffersByKey: MutableMap<SearchParameters, MutableMap<String, TimestampedOffer>> =
        mutableMapOf()
    /**
     * Each batched id maps to the Deferred of the query that includes it, so a load for any id of
     * an in-flight batch awaits that query instead of starting another.
     */
    private val pendingByKey: MutableMap<SearchParameters, MutableMap<String, Deferred<SearchDetails>>> =
        mutableMapOf()
    // Single-threaded dispatcher serializes all access to the maps above
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    override suspend fun loadOffers(
        config: OfferConfig
    ): SearchDetailsOfferContainer = withContext(dispatcher) {
        evictExpired()
        val loaded = getCachedOffer(config)
        if (loaded != null) return@withContext loaded

        var recentIds = emptyList<String>()
        var pending = getPending(config)
        // A cancelled or finished request is replaced rather than awaited.
        if (pending == null || pending.isCancelled || pending.isCompleted) {
            recentIds = takeRecent(config)
            // LAZY means the query only starts at the await below, after the Deferred has been
            // registered under all batched ids.
            pending = async(start = CoroutineStart.LAZY) {
                searchDetailsApi.runQuery(recentIds.toList(), config.searchParameters, envHandle.session)
            }
            storePending(config, pending, recentIds)
        }
        try {
            // Awaiting suspends and frees the dispatcher, so other loads can run meanwhile; one
            // for another id of this batch finds this Deferred and awaits the same result.
            var details: SearchDetails = pending!!.await()
            val result = cacheOffer(config, details)
                ?: throw LoaderOfferError(
                    LoaderError.OfferNotFound,
                    "Failed to load ${config.offerId} with parameters ${config.searchParameters}"
                )
            // Only the requested id is unregistered. Other batched ids keep pointing at the
            // completed result until their next load replaces it with a new query.
            removePending(config)
            result
        } catch (e: LoaderOfferError) {
            // The response lacked the requested id; the batched ids are not queued again.
            removePending(config)
            throw e
        } catch (e: ModelError) {
            // On a model error the ids taken for this query go back to the front of the queue for
            // a later batch; when an existing Deferred was reused, recentIds is empty and nothing
            // is queued.
            addRecentIds(config, recentIds)
            removePending(config)
            throw e
        }
    }

    override suspend fun saveOffers(config: OfferConfig) {
        withContext(dispatcher) {
            // Appends the id once per search; a repeated save leaves its queue position unchanged.
            val list = recentIdsByKey[config.searchParameters]
            if (list == null) {
                recentIdsByKey[config.searchParameters] = mutableListOf(config.offerId)
            } else if (!list.contains(config.offerId)) {
                list.add(config.offerId)
            }
        }
    }

    private fun storePending(
        config: OfferConfig,
        pending: Deferred<SearchDetails>,
        ids: List<String>
    ) {
        (pendingByKey[config.searchParameters] ?: mutableMapOf<String, Deferred<SearchDetails>>().also {
            pendingByKey[config.searchParameters] = it
        }).let { pendingMap ->
            for (id in ids) {
                // Later batches overwrite entries for ids they share with earlier ones.
                pendingMap[id] = pending
            }
        }
    }

    private fun evictExpired() {
        val currentTime = Clock.nowMs()
        // Keys are copied before looping so that entries can be removed during the loop. Example:
        // loaded at 1000 and checked at 11001, the age of 10001 exceeds 10000 and the entry is
        // removed. Emptied inner maps are kept.
        for (key in cachedOffersByKey.keys.toSet()) {
            val cachedOffers: MutableMap<String, TimestampedOffer> =
                cachedOffersByKey[key] ?: mutableMapOf()
            for (id in cachedOffers.keys.toSet()) {
                cachedOffers[id]?.let {
                    if (currentTime - it.loadTimestamp > CACHE_CLEANUP_THRESHOLD_MS) {
                        cachedOffers.remove(id)
                    }
                }
            }
        }
    }

    private fun removePending(config: OfferConfig) {
        pendingByKey[config.searchParameters]?.remove(config.offerId)
    }

    private fun getPending(config: OfferConfig): Deferred<SearchDetails>? {
        return pendingByKey[config.searchParameters]?.get(config.offerId)
    }

    private fun getCachedOffer(
        config: OfferConfig
    ): SearchDetailsOfferContainer? {
        val cachedOffer: TimestampedOffer? = (cachedOffersByKey[config.searchParameters]
            ?: mutableMapOf<String, TimestampedOffer>()).get(config.offerId)
        return cachedOffer?.let { loaded ->
            val now = Clock.nowMs()
            // Strictly under the threshold, so an entry exactly 10000 ms old is neither evicted
            // nor served. Any status other than LOADED or NOT_AVAILABLE also returns null, which
            // makes loadOffers query again.
            val isFresh = now - loaded.loadTimestamp < CACHE_CLEANUP_THRESHOLD_MS
            val isUsable = loaded.offer.status == LoadState.LOADED ||
                    loaded.offer.status == LoadState.NOT_AVAILABLE
            if (isFresh && isUsable) loaded.offer else null
        }
    }

    private fun addRecentIds(config: OfferConfig, ids: List<String>) {
        (recentIdsByKey[config.searchParameters] ?: mutableListOf<String>().also {
            recentIdsByKey[config.searchParameters] = it
        }).addAll(0, ids)
    }

    private fun cacheOffer(
        config: OfferConfig,
        searchDetails: SearchDetails
    ): SearchDetailsOfferContainer? {
        val cache: MutableMap<String, TimestampedOffer> =
            (cachedOffersByKey[config.searchParameters] ?: mutableMapOf<String, TimestampedOffer>()
                .also { cachedOffersByKey[config.searchParameters] = it })
        // The other offers of a batch response are not cached; null here makes loadOffers throw
        // OfferNotFound.
        val currentOffer = searchDetails.offers.find { it.offerId == config.offerId }
        currentOffer?.let { offerItem ->
            cache[offerItem.offerId] = TimestampedOffer(offerItem, Clock.nowMs())
        }
        return currentOffer
    }

    // Batches the requested offer (first) with queued ids of the same search
    private fun takeRecent(config: OfferConfig): List<String> {
        val recentIds = recentIdsByKey[config.searchParameters] ?: mutableListOf()

        // Example with the queue [a..l] of twelve ids: requesting c gives [c, a, b, d..j], ten
        // ids; requesting x gives [x, a..j], eleven ids, since the requested id is added after the
        // first ten are taken.
        val itemsToLoad = recentIds.take(joinedBatchSize).toMutableList().apply {
            remove(config.offerId)
            add(0, config.offerId)
        }
        // This also drops the requested id if it was queued beyond the first ten; [k, l] remain in
        // the example.
        recentIds.removeAll(itemsToLoad)
        recentIdsByKey[config.searchParameters] = recentIds
        return itemsToLoad.toList()
    }

    companion object {
        /**
         * Number of queued ids taken per query, not counting a requested id added from outside
         * them.
         */
        private const val joinedBatchSize = 10
        private const val CACHE_CLEANUP_THRESHOLD_MS = 10000L // 10 seconds in ms
    }
}
