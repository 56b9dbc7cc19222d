package app.prirara.support

import app.prirara.SyncStore
import responses.HttpClient

/**
 * The PriraRa support-chat AI: starts a conversation (loadSync) and sends the user's message for
 * one offer, returning the AI's reply.
 */
interface SupportAiApi : SyncStore {

    override suspend fun loadSync(client: HttpClient): String

    suspend fun sendMessage(
        conversationId: String,
        offerId: String,
        message: String,
        client: HttpClient,
    ): SupportMessage
}
