/*
 * Polls for offers by POSTing the search parameters and the given tokens to a fixed path. The JSON
 * reply is mapped into a Poll through parsePoll, while any other reply is raised as a SearchError.
 */
package search2

import io.ktor.http.HttpMethod
import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.search4.toRequestParams
import app.story2.StoryRequestHeaders
import com.teldevo.sdk.model.search.SearchError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import responses.HttpClient
import responses.JsonResponse
import responses.SerializedBody

class PollApiDefault(
) : PollApi {
    /**
     * Request body, serialised by SerializedBody with this class's generated serializer under the
     * explicit serial name.
     */
    @Serializable
    @SerialName("com.teldevo.sdk.model.search.list.PollApiDefault.BodyContent")
    private data class BodyContent(
        val search: JsonObject,
        val tokens: List<String>,
    )

    override suspend fun load(
        search: SearchParameters,
        tokens: List<String>,
        client: HttpClient
    ): Poll {
        /**
         * Only checks that a location exists, since its value is not used afterwards. A missing
         * location fails before the token check.
         */
        search.extractLocation() ?: throw SearchError(
            SearchErrorCode.liveSearchTokenNotFound
        )
        /**
         * An empty token list is rejected with jmDetailsStatus, so no request is sent without
         * tokens.
         */
        if (tokens.isEmpty()) {
            throw SearchError(SearchErrorCode.jmDetailsStatus)
        }
        val body = SerializedBody(BodyContent(search.toRequestParams(), tokens), BodyContent.serializer())
        val path = "/api/v2/poll"
        /**
         * StoryRequestHeaders.buildHeaders() is passed as queryParams. A non-JSON response becomes
         * an apiResponse error carrying the path and the response.
         */
        return when (val response = client.request(
            endpoint = HttpMethod.Post,
            path = path,
            config = search.buildQuery(),
            body = body,
            queryParams = StoryRequestHeaders.buildHeaders(),
            requestTimeout = null,
        )) {
            is JsonResponse -> JsonValues.of(response.value, path).parsePoll()
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        }
    }
}
