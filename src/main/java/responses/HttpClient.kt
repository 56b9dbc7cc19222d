package responses

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters

/**
 * The SDK's HTTP session: sends one request to the current environment's host and returns the
 * response as JSON, HTML or generic text. Failures are thrown as model errors.
 */
interface HttpClient {
    suspend fun request(
        endpoint: HttpMethod,
        path: String,
        config: Parameters,
        body: Body,
        queryParams: Headers,
        requestTimeout: RequestTimeout?,
    ): ApiResult

    /** [request] as the support-chat APIs call it, by these names. */
    suspend fun execute(
        endpoint: HttpMethod,
        path: String,
        httpRequestConfig: Parameters,
        body: Body,
        headers: Headers,
        requestTimeout: RequestTimeout?,
    ): ApiResult = request(endpoint, path, httpRequestConfig, body, headers, requestTimeout)

    suspend operator fun invoke(
        endpoint: HttpMethod,
        path: String,
        config: Parameters,
        body: Body,
        queryParams: Headers,
        requestTimeout: RequestTimeout?,
    ): ApiResult = request(endpoint, path, config, body, queryParams, requestTimeout)
}
