package app.environment3

import Ve.B_2
import Ve.n_2
import Ve.w_2
import app.environment2.EnvironmentErrorCode
import com.teldevo.sdk.model.environment.EnvironmentError
import com.teldevo.sdk.model.error.ModelError
import responses.ApiResult
import responses.Body
import responses.HtmlResponse
import responses.HttpClient
import responses.RequestOptions
import responses.ResponseFlag

/**
 * Wraps another HttpClient and reports odd responses and model errors without changing what
 * callers receive.
 */
class ReportingSession(
    private val session: HttpClient,
    private val errorReporter: AutocompleteFragmentSubcomponentI
) : HttpClient {

    override suspend fun request(
        endpoint: w_2,
        path: String,
        config: B_2,
        body: Body?,
        query: n_2?,
        options: RequestOptions?
    ): ApiResult {
        try {
            // Only a ModelError is reported; any other exception passes through unreported.
            val result = session.request(endpoint, path, config, body, query, options)
            if (result.flags.contains(ResponseFlag.SUSPICIOUS)) {
                // Suspicious results are reported but still returned.
                errorReporter.report(EnvironmentError(EnvironmentErrorCode.SUSPICIOUS))
            }
            // One response can be reported twice, once as suspicious and once as HTML.
            if (result is HtmlResponse) {
                errorReporter.report(EnvironmentError(EnvironmentErrorCode.HTML_CONTENT, result.value))
            }
            return result
        } catch (e: ModelError) {
            errorReporter.report(e)
            // Rethrown after reporting so callers still see the failure.
            throw e
        }
    }
}
