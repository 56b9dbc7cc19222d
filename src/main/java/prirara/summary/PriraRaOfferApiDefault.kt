/*
 * Fetches review summaries and offer summaries for a list of offer ids. Both methods POST the same
 * OfferSummaryInput body to their own path, with empty config and query parameters and no request
 * timeout. Each then passes the JSON body to the matching parser. The two methods share no state
 * and can be called in any order.
 */
package prirara.summary

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.errors3.ErrorCode
import app.json.JsonValues
import app.search.parameters.SearchParameters
import app.search4.buildQuery
import com.teldevo.sdk.model.prirara.PriraRaError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.SerializedBody

internal class PriraRaOfferApiDefault : PriraRaOfferApi {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchReviewsSummary(
        ids: List<String>,
        searchParams: SearchParameters,
        client: HttpClient
    ): PriraRaOfferReviewSummaries {
        // The request body turns each search query entry into a map holding just that one key. For
        // example, entries city=[Oslo] and rooms=[2] become {{city:[Oslo]},{rooms:[2]}}. The toSet
        // call then collapses any identical single-entry maps.
        val response = client.request(
            endpoint = HttpMethod.Post,
            path = "/prirara/reviews-summary",
            config = Parameters.Empty,
            body = SerializedBody(
                value = OfferSummaryInput(
                    ids = ids,
                    search_params = searchParams.buildQuery().entries().map { mapOf(it.toPair()) }.toSet(),
                ),
                serializer = OfferSummaryInput.serializer()
            ),
            queryParams = Headers.Empty,
            requestTimeout = null
        )
        // Any response other than JsonResponse becomes a PriraRaError holding the path and the
        // response's string form, so callers never get a partial result.
        val reviewSummaries = if (response is JsonResponse) {
            JsonValues.of(response.value, "/prirara/reviews-summary")
                .let {
                    // The parser keeps only array items that have summaries.main_summary as a
                    // string, so the result can hold fewer entries than the ids sent.
                    ReviewSummariesParser.parseReviewSummaries(it)
                }
        } else {
            // The message joins the path to the response's string form, which shows which endpoint
            // failed and what came back.
            throw PriraRaError(
                subcategory = ErrorCode.apiResponse,
                message = "/prirara/reviews-summary:$response"
            )
        }
        return reviewSummaries
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.offer.PriraRaOfferApiDefault.OfferSummaryInput")
    data class OfferSummaryInput(
        val ids: List<String>,
        val search_params: Set<Map<String, List<String>>>
    )

    /**
     * This matches fetchReviewsSummary except for the path and the parser, so any change to the
     * body or request options must be made in both methods.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchOfferSummary(
        ids: List<String>,
        searchParams: SearchParameters,
        client: HttpClient
    ): PriraRaOfferSummaries {
        val response = client.request(
            endpoint = HttpMethod.Post,
            path = "/prirara/offer-summary",
            config = Parameters.Empty,
            body = SerializedBody(
                value = OfferSummaryInput(
                    ids = ids,
                    search_params = searchParams.buildQuery().entries().map { mapOf(it.toPair()) }.toSet(),
                ),
                serializer = OfferSummaryInput.serializer()
            ),
            queryParams = Headers.Empty,
            requestTimeout = null
        )
        /**
         * As with review summaries, a non-JSON response is thrown as a PriraRaError tagged with
         * this path.
         */
        val offerSummaries = if (response is JsonResponse) {
            JsonValues.of(response.value, "/prirara/offer-summary")
                .let {
                    // Unlike the review path, no item is dropped: every array element becomes a
                    // PriraRaOfferSummary, with only offerId required.
                    OfferSummariesParser.parseOfferSummaries(it)
                }
        } else {
            throw PriraRaError(
                subcategory = ErrorCode.apiResponse, message = "/prirara/offer-summary:$response"
            )
        }
        return offerSummaries
    }


}
