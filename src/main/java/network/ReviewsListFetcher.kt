/*
 * Fetches the original-language reviews for one id with a GET that carries bcEnabled=true. A JSON
 * reply is parsed by parseReviews in ORIGINAL state. Any other response kind becomes a SearchError
 * whose message joins the path and the response.
 */
package network

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.headersOf
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class ReviewsListFetcher : SuspendingFetcher {

    override suspend fun fetch(id: String, client: HttpClient): Reviews {
        val action = "/reviews/list/v1/$id"
        val request = ParametersBuilder().apply {
            append("bcEnabled", "true")
        }.build()
        val result = client.request(HttpMethod.Get, action, request, NoBody, headersOf(HttpHeaders.ContentType, "application/json"), null)
        // Only a JsonResponse counts as success.
        return when (result) {
            is JsonResponse -> JsonValues.of(result.value, action)
                .parseReviews(ReviewItemState.ORIGINAL)
            else -> throw SearchError(SearchErrorCode.apiResponse, "$action:$result")
        }
    }
}
