package sales

import responses.HttpClient

/**
 * Loads an offer's sales arguments (the labels and their placements) over the given HTTP session.
 */
interface SalesArgumentsSource {
    suspend fun fetchSalesArguments(slug: String, httpClient: HttpClient): SalesArguments
}
