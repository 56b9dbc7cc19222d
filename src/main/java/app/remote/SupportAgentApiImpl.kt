/*
 * Calls the support-chat HTTP endpoints through the given HttpClient, with the conversation ID
 * sent in an X-Conversation-ID header. fetchMessages issues a GET and hands a JSON body to
 * parseSupportMessages. sendMessage POSTs the user's text as a serialized Input and ignores the
 * response. Both functions suspend while the request runs.
 */
package app.remote

import app.errors3.ErrorCode
import app.json.JsonValues
import com.teldevo.sdk.model.prirara.PriraRaError
import com.teldevo.sdk.model.session.SessionError
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import java.net.HttpURLConnection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import responses.RequestTimeout
import responses.SerializedBody

internal class SupportAgentApiImpl : RemoteRequester<PriraRaSupportAgentMessages> {

    /**
     * Any response that is not JSON throws a PriraRaError whose message carries the path and the
     * response.
     */
    override suspend fun fetchMessages(conversationId: String, client: HttpClient): PriraRaSupportAgentMessages {
        // The request has no query parameters and no body; only the header identifies the
        // conversation.
        val response = client.execute(
            endpoint = HttpMethod.Get,
            path = "/prirara/v2/support-chat/messages",
            httpRequestConfig = Parameters.Empty,
            body = NoBody,
            headers = with(HeadersBuilder()) {
                append("X-Conversation-ID", conversationId)
                build()
            },
            requestTimeout = RequestTimeout(300000)
        )

        return when (response) {
            is JsonResponse -> parseSupportMessages(
                JsonValues.of(response.value, "/prirara/v2/support-chat/messages")
            )
            else -> throw PriraRaError(ErrorCode.apiResponse, "/prirara/v2/support-chat/messages:$response")
        }
    }

    override suspend fun sendMessage(conversationId: String, messageText: String, lastMessageNumber: Int, client: HttpClient) {
        try {
            // messageText is sent as data and lastMessageNumber as message_no.
            val supportAgentInput = SupportAgentApiImpl.Input(
                data = messageText,
                messageNumber = lastMessageNumber
            )

            // The return value of execute is discarded, so only a thrown error reaches the caller.
            client.execute(
                endpoint = HttpMethod.Post,
                path = "/prirara/support-chat/user-message",
                httpRequestConfig = Parameters.Empty,
                body = SerializedBody(supportAgentInput, Input.serializer()),
                headers = with(HeadersBuilder()) {
                    append("X-Conversation-ID", conversationId)
                    build()
                },
                requestTimeout = RequestTimeout(300000)
            )
        } catch (error: SessionError) {
            // A SessionError with status 200 is not treated as a failure.
            if (error.errorCode != HttpURLConnection.HTTP_OK) {
                // Any SessionError with another status is rethrown unchanged; other exception
                // types are not caught here.
                throw error
            }
        }
    }

    /**
     * This is the request body for sendMessage, encoded with its generated serializer under the
     * JSON keys data, message_no and type, where type defaults to "message".
     */
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.support.agent.PriraRaSupportAgentApiDefault.Input")
    data class Input(
        val data: String?,
        @SerialName("message_no") val messageNumber: Int,
        val type: String = "message"
    )

}
