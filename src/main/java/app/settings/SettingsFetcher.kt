/*
 * Fetches settings from /api/v2/settings with a GET and turns the reply into Settings.
 * fetchEnvironment calls requestSettings, which subclasses may override, then branches on the
 * result type. A JSON reply is parsed with toSettings, while an HTML reply or any other result
 * becomes an EnvironmentError.
 */
package app.settings

import app.data2.Locale2
import app.environment2.EnvironmentErrorCode
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import app.json.JsonValues
import com.teldevo.sdk.model.environment.EnvironmentError
import responses.ApiResult
import responses.HtmlResponse
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal abstract class SettingsFetcher : SuspendingRequestHandler {
    override suspend fun fetchEnvironment(locale: Locale2?, client: HttpClient): Settings {
        return when (val response = requestSettings(locale, client)) {
            is JsonResponse -> {
                JsonValues.of(response.value, "/api/v2/settings").toSettings()
            }
            is HtmlResponse -> {
                // An HTML body is reported under the htmlContent code, with the body as message.
                throw EnvironmentError(EnvironmentErrorCode.htmlContent(), response.value)
            }
            else -> {
                // Any other result is reported under the apiResponse code, with the path and the
                // result's string form as the message.
                throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "/api/v2/settings:$response")
            }
        }
    }

    open suspend fun requestSettings(locale: Locale2?, client: HttpClient): ApiResult {
        // With a null locale nothing is appended, so the request carries an empty parameter set.
        val config = ParametersBuilder()
            .apply {
                if (locale != null) {
                    append(name = "locale", value = locale.toString())
                }
            }
            .build()
        // The parameters go in as config and an empty header set as queryParams, with no body and
        // a null timeout.
        return client.request(
            endpoint = HttpMethod.Get,
            path = "/api/v2/settings",
            config = config,
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null
        )
    }

    companion object
}
