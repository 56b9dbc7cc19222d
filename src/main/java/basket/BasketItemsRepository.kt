/*
 * Shares one in-flight fetch per offer id among concurrent callers. All cache reads and writes run
 * on a one-at-a-time view of the IO dispatcher, so the map needs no lock. A caller joins an active
 * Deferred or starts a new one in a SupervisorJob scope, where one failed fetch does not cancel
 * the others.
 */
package basket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import responses.HttpClient

internal object BasketItemsRepository : BasketItemsApi {
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private val cache = mutableMapOf<String, Deferred<BasketItems>>()
    private val fetcher = BasketItemsApi2()
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override suspend fun fetchBasketItems(
        input: BasketItemsApiInput,
        client: HttpClient,
    ): BasketItems {
        val deferred =
            withContext(dispatcher) {
                // A completed or failed Deferred is not active, so it is replaced by a fresh fetch
                // instead of being reused.
                cache[input.offerId]?.takeIf { it.isActive } ?: scope.async {
                    fetcher.fetchBasketItems(input, client)
                }.also {
                    cache[input.offerId] = it
                }
            }

        // If the fetch throws, await rethrows and the entry is not removed, but it is no longer
        // active, so the next call fetches again.
        return deferred.await().also {
            withContext(dispatcher) {
                cache.remove(input.offerId)
            }
        }
    }
}
