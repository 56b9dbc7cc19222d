package app.di

import app.coroutines.IoCoroutineDispatcher
import app.environment2.EnvironmentErrorCode
import app.environment2.matchesError
import app.errors.HtmlErrorHandler
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.withContext

class EnvironmentFetcher (
    private val environmentProvider: EnvironmentProvider,
    private val htmlHandler: HtmlErrorHandler,
    private val ioCoroutineDispatcher: IoCoroutineDispatcher
) {

    /**
     * Fetches the environment on the IO dispatcher. A [ModelError] is passed on to the caller,
     * an HTML response is additionally reported to the html handler.
     */
    suspend fun launchFetch() {
        // The caller suspends until the fetch has finished or failed on the IO dispatcher.
        withContext(ioCoroutineDispatcher.dispatcher) {
            fetchEnvironment()
        }
    }

    private suspend fun fetchEnvironment() {
        try {
            environmentProvider.refreshEnvironment()
        } catch (modelError: ModelError) {
            // Only the HTML-response error code is reported to the handler; any other ModelError
            // is just rethrown.
            if (modelError.matchesError(EnvironmentErrorCode.htmlContent())) {
                // The error message is passed on as the response content, or an empty string when
                // it has none.
                htmlHandler.onHtmlResponse(HtmlResponseException("Html content received", modelError.message ?: "", StandardCharsets.UTF_8.toString()))
            }
            // Rethrown even after reporting, so the caller still sees the failure.
            throw modelError
        }
    }

}
