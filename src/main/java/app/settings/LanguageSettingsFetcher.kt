/*
 * Fetches the language list with a GET to the settings endpoint and parses a JSON reply into
 * Language values.
 */
package app.settings

import app.environment2.EnvironmentErrorCode
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import com.teldevo.sdk.model.environment.EnvironmentError

internal class LanguageSettingsFetcher : SuspendingWriter {
    override suspend fun fetchLanguages(client: HttpClient): List<Language> {
        val path = "/api/v2/settings/languages"
        // Any response other than a JsonResponse becomes an EnvironmentError whose message joins
        // the path and the response's string form.
        return when (val response =
            client.request(HttpMethod.Get, path, Parameters.Empty, NoBody, Headers.Empty, null)) {
            is JsonResponse -> LanguageListParser.parseLanguages(JsonValues.of(response.value, path))
            else -> throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "$path:$response")
        }
    }
}
