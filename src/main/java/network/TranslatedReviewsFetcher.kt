/*
 * Fetches translated versions of selected reviews for one id and parses the JSON reply with
 * parseReviews in TRANSLATED state. A non-JSON response becomes a SearchError that names the path
 * and the response.
 */
package network

import app.data2.flatten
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

class TranslatedReviewsFetcher : BatchFetcher {

    override suspend fun fetchAll(
        id: String,
        ids: Collection<*>,
        client: HttpClient,
    ): Reviews {
        val action = "/reviews/listTranslated/v1/$id"
        val request = (ParametersBuilder().apply {
            append("bcEnabled", "true")
            // Each requested id is added under the repeated rIds[] key via toString, so ids [7, 9]
            // add two rIds[] entries. An empty collection leaves only bcEnabled.
            ids.forEach { reviewId ->
                append("rIds[]", reviewId.toString())
            }
        }.build()).flatten()
        val result = client.request(HttpMethod.Get, action, request, NoBody, headersOf(HttpHeaders.ContentType, "application/json"), null)
        return when (result) {
            is JsonResponse -> JsonValues.of(result.value, action)
                .parseReviews(ReviewItemState.TRANSLATED)
            else -> throw SearchError(SearchErrorCode.apiResponse, "$action:$result")
        }
    }
}
