/*
 * Reads the currency list with one GET request to the currencies settings endpoint, with no body,
 * empty parameters and headers, and a null requestTimeout. Only a JsonResponse is parsed, through
 * parseCurrencies, with the request path attached to the JSON value. Any other response raises an
 * EnvironmentError carrying the path and the response text.
 */
package app.settings

import app.environment2.EnvironmentErrorCode
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import com.teldevo.sdk.model.environment.EnvironmentError

class CurrencyFetcherImpl : SuspendingReader {

    override suspend fun read(client: HttpClient): List<Currency> {
        val url = "/api/v2/settings/currencies"
        val response = client.request(
            endpoint = HttpMethod.Get,
            path = url,
            config = Parameters.Empty,
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null
        )
        return when (response) {
            is JsonResponse -> JsonValues.of(
                json = response.value,
                path = url
            ).parseCurrencies()

            else -> throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "$url:$response")
        }
    }
}
