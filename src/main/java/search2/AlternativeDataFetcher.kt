package search2

import api.Endpoint
import api.QueryParams
import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class AlternativeDataFetcher : AlternativeDataSource {

    override suspend fun fetchAlternativeData(
        searchParameters: SearchParameters,
        httpClient: HttpClient
    ): List<AlternativeData> {
        // The location value becomes the path token. Without one, SearchError is thrown before any
        // request is made.
        val tokenName =
            searchParameters.extractLocation()?.location?.value
                ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)

        val path = "/api/v2/alternativedata/$tokenName"

        // Query parameters come from the search parameters, and the path carries only the token.
        return when (val response = httpClient.request(
            Endpoint.default(),
            path,
            buildQuery(searchParameters),
            NoBody,
            QueryParams.empty(),
            null
        )) {
            is JsonResponse -> {
                JsonValues.of(response.value, path).arrayOr().asList().map { value ->
                    value.toAlternativeData()
                }
            }
            else -> throw SearchError(SearchErrorCode.apiResponse, "${path}:$response")
        }
    }
}
