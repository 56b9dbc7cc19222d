package prirara.summary

import network.Endpoint
import network.HttpRequestConfig
import network.QueryParams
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
        // Both endpoints send the same OfferSummaryInput body built from the ids and the search
        // query; only the path and the parser differ.
        val response = client.request(
            route = Endpoint.default(),
            path = "/prirara/reviews-summary",
            config = HttpRequestConfig.default(),
            body = SerializedBody(
                value = OfferSummaryInput(
                    ids = ids,
                    search_params = searchParams.buildQuery().all,
                ),
                serializer = OfferSummaryInput.serializer()
            ),
            params = QueryParams.default(),
            headers = null
        )
        // Any response other than JsonResponse becomes a PriraRaError holding the path and the
        // response's string form, so callers never get a partial result.
        val reviewSummaries = if (response is JsonResponse) {
            JsonValues.of(response.value, "/prirara/reviews-summary")
                .let {
                    ReviewSummariesParser.parseReviewSummaries(it)
                }
        } else {
            throw PriraRaError(
                errorCode = ErrorCode.apiResponse,
                details = "/prirara/reviews-summary:$response"
            )
        }
        return reviewSummaries
    }

    /**
     * SerialName pins the serial name, so moving or renaming the class does not change it. The
     * property names are the JSON keys, so renaming search_params changes the request.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.offer.PriraRaOfferApiDefault.OfferSummaryInput")
    data class OfferSummaryInput(
        val ids: List<String>,
        val search_params: Set<Map<String, List<String>>>
    )

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchOfferSummary(
        ids: List<String>,
        searchParams: SearchParameters,
        client: HttpClient
    ): PriraRaOfferSummaries {
        val response = client.request(
            route = Endpoint.default(),
            path = "/prirara/offer-summary",
            config = HttpRequestConfig.default(),
            body = SerializedBody(
                value = OfferSummaryInput(
                    ids = ids,
                    search_params = searchParams.buildQuery().all,
                ),
                serializer = OfferSummaryInput.serializer()
            ),
            params = QueryParams.default(),
            headers = null
        )
        /**
         * As with review summaries, a non-JSON response is thrown as a PriraRaError tagged with
         * this path.
         */
        val offerSummaries = if (response is JsonResponse) {
            JsonValues.of(response.value, "/prirara/offer-summary")
                .let {
                    OfferSummariesParser.parseOfferSummaries(it)
                }
        } else {
            throw PriraRaError(
                errorCode = ErrorCode.apiResponse, details = "/prirara/offer-summary:$response"
            )
        }
        return offerSummaries
    }


}
