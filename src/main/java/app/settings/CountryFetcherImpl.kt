/*
 * Loads the country list with one GET request to the countries settings endpoint, with no body,
 * empty parameters and headers, and a null requestTimeout. A JsonResponse is wrapped together with
 * the request path and passed to parseCountries. Any other response raises an EnvironmentError
 * whose message joins the path and the response with a colon.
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

class CountryFetcherImpl : SuspendingLoader {

    override suspend fun load(client: HttpClient): List<Country> {
        val url = "/api/v2/settings/countries"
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
            ).parseCountries()

            else -> throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "$url:$response")
        }
    }
}
