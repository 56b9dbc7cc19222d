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
}
