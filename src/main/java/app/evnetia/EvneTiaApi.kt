/*
 * Fetches locations with one GET to /evnetia, sending the given limit and a fixed version
 * parameter, then parses a JSON reply with parseEvneTia.
 */
package app.evnetia

import io.ktor.http.ParametersBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError

class EvneTiaApi : EvneTiaService {
    override suspend fun fetchEvneTia(limit: Int, client: HttpClient): EvneTiaResult {
        val method = HttpMethod.Get
        val path = "/evnetia"
        val parameters = ParametersBuilder().run {
            append("limit", limit.toString())
            append("version", "1.0.0")
            build()
        }

        val result = client.request(method, path, parameters, NoBody, Headers.Empty, null)
        // Any response other than JsonResponse becomes a SearchError with code apiResponse and a
        // message of the path, a colon and the response, for example "/evnetia:" followed by the
        // response's text.
        return when (result) {
            is JsonResponse -> JsonValues.of(result.value, path).parseEvneTia()
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:${result}")
        }
    }
}
