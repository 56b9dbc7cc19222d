package app.settings

import app.data2.Locale2
import app.environment2.EnvironmentErrorCode
import app.http.Endpoint
import app.http.QueryParams
import app.http.httpUrlBuilder
import app.json.JsonValues
import com.teldevo.sdk.model.environment.EnvironmentError
import responses.ApiResult
import responses.HtmlResponse
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal abstract class SettingsFetcher : SuspendingRequestHandler {
    override suspend fun fetchSettings(locale: Locale2?, client: HttpClient): Settings {
        // Only a JSON body is parsed; HTML and every other result become an EnvironmentError.
        return when (val response = requestSettings(locale, client)) {
            is JsonResponse -> {
                JsonValues.of(response.value, "/api/v2/settings").toSettings()
            }
            is HtmlResponse -> {
                // An HTML body is reported under the currencyConfig code, with the body as
                // message.
                throw EnvironmentError(EnvironmentErrorCode.currencyConfig(), response.value)
            }
            else -> {
                // The result's string form is appended to the path to aid diagnosis.
                throw EnvironmentError(EnvironmentErrorCode.unknownError(), "/api/v2/settings:$response")
            }
        }
    }

    suspend fun requestSettings(locale: Locale2?, client: HttpClient): ApiResult {
        val config = httpUrlBuilder()
            .apply {
                // With a null locale, the request carries no locale parameter.
                if (locale != null) {
                    addQueryParameter(name = "locale", value = locale.toString())
                }
            }
            .build()
        return client.request(
            endpoint = Endpoint.get(),
            uri = "/api/v2/settings",
            config = config,
            body = NoBody,
            params = QueryParams.empty(),
            token = null
        )
    }

    companion object
}
