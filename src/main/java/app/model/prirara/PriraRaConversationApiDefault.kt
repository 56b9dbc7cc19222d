/*
 * Sends a user message to the conversation endpoint and turns the reply into a PriraRa.
 * sendMessage wraps the text in an Input body and puts the conversation id in a header. It then
 * issues a POST through the caller's HttpClient and hands a JSON response to toPriraRa, which can
 * itself throw on malformed fields.
 */
package app.model.prirara

import app.prirara.PriraRaRepository
import com.teldevo.sdk.model.prirara.PriraRaError
import app.errors3.ErrorCode
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.json.JsonValues
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.RequestTimeout
import responses.SerializedBody

class PriraRaConversationApiDefault : PriraRaRepository(), ApiClient {

    override suspend fun sendMessage(conversationId: String, message: String, client: HttpClient): PriraRa {
        val path = "/prirara/conversation"
        val headers = HeadersBuilder().apply {
            // The conversation id goes in as the X-Conversation-ID header.
            append("X-Conversation-ID", conversationId)
        }.build()
        // The request sends no query parameters and carries its own RequestTimeout of 300000L.
        val response = client.request(
            HttpMethod.Post,
            path,
            Parameters.Empty,
            SerializedBody(Input(message), Input.serializer()),
            headers,
            RequestTimeout(300000L)
        )
        // Any response other than JSON throws a PriraRaError carrying the path and the response.
        return when (response) {
            is JsonResponse -> JsonValues.of(response.value, path).toPriraRa()
            else -> throw PriraRaError(ErrorCode.apiResponse, "$path:$response")
        }
    }

    /**
     * Request body: the message text goes in data, type defaults to "message", and SerialName
     * fixes the class's serial name.
     */
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.conversation.PriraRaConversationApiDefault.Input")
    data class Input(val data: String?, val type: String = "message")

}
