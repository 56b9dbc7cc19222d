package app.settings

import app.autocomplete.AutocompleteComponent
import app.environment2.EnvironmentErrorCode
import app.http.Endpoint
import app.http.HttpRequestConfig
import app.http.QueryParams
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import com.teldevo.sdk.model.environment.EnvironmentError

internal class LanguageSettingsFetcher : AutocompleteComponent {
    override suspend fun fetchLanguages(client: HttpClient): List<Language> {
        val path = "/api/v2/settings/languages"
        // Only a JSON response is parsed. Any other response kind becomes an EnvironmentError
        // whose message holds the path and the response.
        return when (val response =
            client.request(Endpoint.default, path, QueryParams.default, NoBody, HttpRequestConfig.default, null)) {
            is JsonResponse -> LanguageListParser.parseLanguages(JsonValues.of(response.value, path))
            else -> throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "$path:$response")
        }
    }
}
