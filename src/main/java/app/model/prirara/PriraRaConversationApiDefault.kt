package app.model.prirara

import app.model.prirara.ApiClient
import com.teldevo.sdk.model.prirara.PriraRaError
import app.errors3.ErrorCode
import http.Endpoint
import http.HttpRequestConfig
import http.QueryBuilder
import app.json.JsonValues
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.RequestTimeout
import responses.SerializedBody

class PriraRaConversationApiDefault : ApiClient(), PriraRaRepository {

    override suspend fun sendMessage(conversationId: String, message: String, client: HttpClient): PriraRa {
        val path = "/prirara/conversation"
        val queryParams = QueryBuilder().apply {
            // The conversation id goes in as X-Conversation-ID through the query builder.
            addHeader("X-Conversation-ID", conversationId)
        }.build()
        // Waits up to 300000 ms, five minutes, for a reply.
        val response = client.request(
            Endpoint.defaultEndpoint(),
            path,
            HttpRequestConfig.defaultConfig(),
            SerializedBody(Input(message), Input.serializer()),
            queryParams,
            RequestTimeout(300000L)
        )
        // Any response other than JSON throws a PriraRaError carrying the path and the response.
        return when (response) {
            is JsonResponse -> JsonValues.of(response.value, path).toPriraRa()
            else -> throw PriraRaError(ErrorCode.apiResponse, "$path:$response")
        }
    }

    /**
     * The fixed serial name keeps the wire type name if the class moves. The type field defaults
     * to "message".
     */
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.conversation.PriraRaConversationApiDefault.Input")
    data class Input(val data: String?, val type: String = "message")

}
