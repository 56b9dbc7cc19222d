/*
 * Fetches filter details for a search's destination by copying every search parameter into a query
 * and sending a GET for that location id. It then parses the returned filters object, and any
 * failure surfaces as a SearchError.
 */
package app.analytics.events

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import app.filter3.FilterDetails
import app.filter3.parse
import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.ApiResult
import responses.JsonResponse
import responses.NoBody

internal class FilterSearchRepository : ScreenEventSender {
    override suspend fun send(
        parameters: SearchParameters,
        httpClient: HttpClient,
    ): FilterDetails {
        // Without a location id there is no path to request, so this fails before any network call
        // is made.
        val destinationId = parameters.extractLocation()?.id
            ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)

        val config = ParametersBuilder()
        for (entry in parameters.all) {
            config.append(entry.descriptor.name, entry.value)
        }
        val request: Parameters = config.build()

        val path = "/api/v2/filters/${destinationId.value}"
        // Any result other than JSON becomes an apiResponse error whose message joins the path and
        // the result text.
        return when (val result: ApiResult = httpClient.request(HttpMethod.Get, path, request, NoBody, Headers.Empty, null)) {
            is JsonResponse -> {
                val filters = JsonValues.of(result.value, path).getChild("filters").parse()
                // A parsed filter set with no location id counts as a missing destination and is
                // rejected with the same code.
                if (filters.location?.locationId == null) {
                    throw SearchError(SearchErrorCode.liveSearchTokenNotFound)
                }

                filters
            }

            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:$result")
        }
    }
}
