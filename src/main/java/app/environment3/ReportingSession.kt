/*
 * Decorates an HttpClient so every request is forwarded unchanged while problems are reported to a
 * SessionErrorHandler. A result flagged suspicious or delivered as HTML is reported but still
 * returned, and a ModelError is reported and then rethrown, so callers see the same outcome as
 * from the wrapped client.
 */
package app.environment3

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.environment2.EnvironmentErrorCode
import com.teldevo.sdk.model.environment.EnvironmentError
import com.teldevo.sdk.model.error.ModelError
import responses.ApiResult
import responses.Body
import responses.HtmlResponse
import responses.HttpClient
import responses.RequestTimeout
import responses.ResponseFlag

class ReportingSession(
    private val session: HttpClient,
    private val errorReporter: SessionErrorHandler
) : HttpClient {

    override suspend fun request(
        endpoint: HttpMethod,
        path: String,
        config: Parameters,
        body: Body,
        query: Headers,
        options: RequestTimeout?
    ): ApiResult {
        try {
            val result = session.request(endpoint, path, config, body, query, options)
            if (result.flags.contains(ResponseFlag.suspicious)) {
                errorReporter.handleError(EnvironmentError(EnvironmentErrorCode.suspicious()))
            }
            // Runs independently of the suspicious check, so a single response can trigger two
            // reports.
            if (result is HtmlResponse) {
                errorReporter.handleError(EnvironmentError(EnvironmentErrorCode.htmlContent(), result.value))
            }
            return result
        } catch (e: ModelError) {
            errorReporter.handleError(e)
            throw e
        }
    }
}
