package app.environment3

import com.teldevo.sdk.model.error.ModelError

/**
 * Receives the model errors the environment's HTTP session met, so the environment can react
 * (recover an invalid session, report suspicious or HTML answers).
 */
interface SessionErrorHandler {
    suspend fun handleError(error: ModelError)
}
