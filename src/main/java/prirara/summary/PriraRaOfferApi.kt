package prirara.summary

import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * PriraRa's AI summaries for a set of offers: the summary of each offer and the summary of its
 * reviews, for the given search.
 */
interface PriraRaOfferApi {

    suspend fun fetchReviewsSummary(
        ids: List<String>,
        searchParams: SearchParameters,
        client: HttpClient
    ): PriraRaOfferReviewSummaries

    suspend fun fetchOfferSummary(
        ids: List<String>,
        searchParams: SearchParameters,
        client: HttpClient
    ): PriraRaOfferSummaries
}
