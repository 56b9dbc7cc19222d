package network

import app.data2.flattenParams
import app.http.ContentType
import app.http.Endpoint
import app.http.queryParamsBuilder
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class TranslatedReviewsFetcher : BatchFetcher<String, Reviews> {

    override suspend fun fetchAll(
        id: String,
        ids: Collection<String>,
        client: HttpClient,
    ): Reviews {
        // id selects the path. Each review id is sent as a repeated rIds[] parameter, e.g. ids [a,
        // b] give two rIds[] entries.
        val action = "/reviews/listTranslated/v1/$id"
        val request = flattenParams(queryParamsBuilder().apply {
            addParam("bcEnabled", "true")
            ids.forEach { reviewId ->
                addParam("rIds[]", reviewId)
            }
        }.build())
        val result = client.request(Endpoint.default(), action, request, NoBody, ContentType.json(), null)
        // Items parse with TRANSLATED state. Any response other than JsonResponse throws
        // SearchError with the action and the result.
        return when (result) {
            is JsonResponse -> JsonValues.of(result.value, action)
                .parseReviews(ReviewItemState.TRANSLATED)
            else -> throw SearchError(SearchErrorCode.apiResponse(), "$action:$result")
        }
    }
}
