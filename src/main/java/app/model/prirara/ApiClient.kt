package app.model.prirara

import responses.HttpClient

/**
 * The AI conversation API: loadSync starts a conversation and gives its id, sendMessage sends one
 * message to that conversation and gives the reply.
 */
interface ApiClient {
    suspend fun loadSync(client: HttpClient): String

    suspend fun sendMessage(conversationId: String, message: String, client: HttpClient): PriraRa
}
