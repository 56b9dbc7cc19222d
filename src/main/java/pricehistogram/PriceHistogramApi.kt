package pricehistogram

import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import com.teldevo.shared.common.model.PriceHistogram
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import responses.ApiResult
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

/**
 * The price histogram of a search: how the offers' prices spread over the price range.
 */
interface PriceHistogramApi {
    suspend fun send(parameters: SearchParameters, httpClient: HttpClient): PriceHistogram
}

/**
 * Asks /api/v2/price-histogram/{location} with every search parameter, as the filters request
 * does; each bucket of the answer is a price and the share of offers at it.
 */
class PriceHistogramApiFactory : PriceHistogramApi {
    override suspend fun send(parameters: SearchParameters, httpClient: HttpClient): PriceHistogram {
        val destinationId = parameters.extractLocation()?.id
            ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)
        val query = ParametersBuilder()
        for (entry in parameters.all) {
            query.append(entry.descriptor.name, entry.value)
        }
        val path = "/api/v2/price-histogram/${destinationId.value}"
        return when (val result: ApiResult = httpClient.request(HttpMethod.Get, path, query.build(), NoBody, Headers.Empty, null)) {
            is JsonResponse -> PriceHistogram().apply {
                JsonValues.of(result.value, path).requireArray().asList().forEach { bucket ->
                    add(PriceHistogram.Bucket(bucket.getChild("price").requireDouble().toFloat(), bucket.getChild("percentage").requireInt()))
                }
            }
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:$result")
        }
    }
}
