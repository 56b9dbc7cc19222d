package prirara

import responses.HttpClient

/**
 * Sends the user's feedback on an AI answer to the PriraRa backend.
 */
interface ConversationCache {
    suspend fun sendFeedback(feedback: PriraRaFeedback, httpClient: HttpClient)
}
