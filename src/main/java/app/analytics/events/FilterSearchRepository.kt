package app.analytics.events

import Ve.Endpoint
import Ve.HttpRequest
import Ve.HttpRequestConfig
import Ve.QueryParams
import Ve.httpUrlBuilder
import app.filter3.FilterDetails
import app.filter3.SearchParametersParser
import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.HttpResponse
import responses.JsonResponse
import responses.NoBody

internal class FilterSearchRepository : ScreenEventSender {
    override suspend fun send(
        parameters: SearchParameters,
        httpClient: HttpClient,
    ): FilterDetails {
        // This fails before any request is built when the parameters hold no location, because the
        // path needs its id.
        val destinationId = parameters.extractLocation()?.location
            ?: throw SearchError(SearchErrorCode.LiveSearchTokenNotFound)

        val config: HttpRequestConfig = httpUrlBuilder()
        // Every search parameter is forwarded under its descriptor name.
        for (entry in parameters.all) {
            config.add(entry.descriptor.name, entry.value)
        }
        val request: HttpRequest = config.build()

        val path = "/api/v2/filters/${destinationId.value}"
        // Any response other than JSON is raised as an API error carrying the path and the
        // response.
        return when (val result: HttpResponse = httpClient(Endpoint.default, path, request, NoBody, QueryParams.empty(), null)) {
            is JsonResponse -> {
                val filters = SearchParametersParser.parse(
                    json = JsonValues.of(result.value, path).getChild("filters"),
                )
                // A parsed result without a location id is rejected with the same error as a
                // missing destination.
                if (filters.location?.locationId == null) {
                    throw SearchError(SearchErrorCode.LiveSearchTokenNotFound)
                }

                filters
            }

            else -> throw SearchError(SearchErrorCode.ApiResponse, "$path:$result")
        }
    }
}
