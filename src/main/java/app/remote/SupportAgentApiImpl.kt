package app.remote

import app.errors3.ErrorCode
import app.json.JsonValues
import com.teldevo.sdk.model.prirara.PriraRaError
import com.teldevo.sdk.model.session.SessionError
import http.Endpoint
import http.HttpRequestConfig
import http.QueryBuilder
import java.net.HttpURLConnection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody
import responses.RequestTimeout
import responses.SerializedBody

class SupportAgentApiImpl : RemoteRequester<AutocompleteFilterSubcomponent> {

    /**
     * Any response that is not JSON throws a PriraRaError whose message carries the path and the
     * response.
     */
    override suspend fun request(conversationId: String, client: HttpClient): AutocompleteFilterSubcomponent {
        val response = client.execute(
            endpoint = Endpoint.priraRa(),
            path = "/prirara/v2/support-chat/messages",
            httpRequestConfig = HttpRequestConfig.default(),
            body = NoBody,
            headers = with(QueryBuilder()) {
                // The conversation is chosen only by this header, because the request sends no
                // body.
                header("X-Conversation-ID", conversationId)
                build()
            },
            requestTimeout = RequestTimeout(300000)
        )

        return when (response) {
            is JsonResponse -> AutocompleteFilterSubcomponent.parse(
                JsonValues.of(response.value, "/prirara/v2/support-chat/messages")
            )
            else -> throw PriraRaError(ErrorCode.apiResponse, "/prirara/v2/support-chat/messages:$response")
        }
    }

    /**
     * Sends one user message. The response is ignored, so success means only that no error
     * escaped.
     */
    override suspend fun requestPage(conversationId: String, messageText: String, lastMessageNumber: Int, client: HttpClient) {
        // Only SessionError is caught, and one with code 200 is swallowed. Every other error
        // reaches the caller.
        try {
            val supportAgentInput = SupportAgentApiImpl.Input(
                data = messageText,
                messageNumber = lastMessageNumber
            )

            client.execute(
                endpoint = Endpoint.priraRaUser(),
                path = "/prirara/support-chat/user-message",
                httpRequestConfig = HttpRequestConfig.default(),
                body = SerializedBody.Json(
                    body = supportAgentInput,
                    serializer = Input.serializer()
                ),
                headers = with(QueryBuilder()) {
                    header("X-Conversation-ID", conversationId)
                    build()
                },
                requestTimeout = RequestTimeout(300000)
            )
        } catch (error: SessionError) {
            // A SessionError with status 200 is not treated as a failure.
            if (error.errorCode != HttpURLConnection.HTTP_OK) {
                throw error
            }
        }
    }

    /**
     * Encoded with the keys data, message_no and type. Type defaults to "message".
     */
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.support.agent.PriraRaSupportAgentApiDefault.Input")
    data class Input(
        val data: String?,
        @SerialName("message_no") val messageNumber: Int,
        val type: String = "message"
    )

}
