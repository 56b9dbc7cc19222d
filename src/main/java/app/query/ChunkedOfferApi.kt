/*
 * Splits the requested offer ids into chunks, runs every chunk through the wrapped QueryRunner
 * concurrently, and merges the answers back in the order of the requested ids. Any id absent from
 * all responses becomes a NOT_AVAILABLE container.
 */
package app.query

import app.search.parameters.SearchParameters
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import responses.HttpClient

class ChunkedOfferApi(
    val api: QueryRunner,
    val chunkSize: Int = 20,
) : QueryRunner {
    override suspend fun runQuery(
        ids: List<String>,
        parameters: SearchParameters,
        client: HttpClient
    ): SearchDetails = coroutineScope {
        val requests = ArrayList<Deferred<SearchDetails>>()
        var start = 0
        while (start < ids.size) {
            // Copied because the async block may run after start has moved on.
            val chunkStart = start
            // Example: 45 ids with chunkSize 20 give chunks 0-20, 20-40 and 40-45.
            val chunkEnd = minOf(ids.size, chunkSize + start)
            requests.add(async { api.runQuery(ids.subList(chunkStart, chunkEnd), parameters, client) })
            start += chunkSize
        }
        val details = requests
            .awaitAll()
            .asSequence()
            .flatMap { it.offers }
            .associateBy { it.offerId }
        SearchDetails(ids.map { id ->
            details[id] ?: SearchDetailsOfferContainer(offerId = id, status = LoadState.NOT_AVAILABLE, searchDetailsOffer = null)
        })
    }
}
