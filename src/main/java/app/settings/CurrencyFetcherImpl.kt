package app.settings

import app.environment2.EnvironmentErrorCode
import app.json.JsonValues
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import Ve.B_2
import Ve.n_2
import Ve.w_2
import com.teldevo.sdk.model.environment.EnvironmentError

class CurrencyFetcherImpl : SuspendingReader {

    override suspend fun fetchCurrencies(client: HttpClient): List<Currency> {
        val url = "/api/v2/settings/currencies"
        val response = client.execute(
            endpoint = w_2.b.a(),
            url = url,
            config = B_2.b.a(),
            body = NoBody,
            queryParams = n_2.a.a(),
            debugPrefix = null
        )
        // Any response other than JSON is thrown as an EnvironmentError carrying the URL and the
        // response, so a failed call never yields an empty list.
        return when (response) {
            is JsonResponse -> JsonValues.of(
                value = response.value,
                path = url
            ).parseCurrencies()

            else -> throw EnvironmentError(EnvironmentErrorCode.apiResponse(), "$url:$response")
        }
    }
}
