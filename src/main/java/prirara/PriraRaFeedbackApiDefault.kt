/*
 * Posts a PriraRaFeedback to "/prirara/feedback" through the given HttpClient. The feedback is
 * wrapped in the serializable Input body, with empty config and queryParams values and no
 * requestTimeout.
 */
package prirara

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.SerializedBody

class PriraRaFeedbackApiDefault : ConversationCache {
    override suspend fun sendFeedback(feedback: PriraRaFeedback, httpClient: HttpClient) {
        httpClient.request(
            endpoint = HttpMethod.Post,
            path = "/prirara/feedback",
            config = Parameters.Empty,
            body = SerializedBody(
                value = Input(data = feedback.text, message_id = feedback.messageId),
                serializer = Input.serializer(),
            ),
            queryParams = Headers.Empty,
            requestTimeout = null,
        )
    }

    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.feedback.PriraRaFeedbackApiDefault.Input")
    data class Input(
        @SerialName("data")
        val data: String,
        @SerialName("message_id")
        val message_id: String?,
    )
}
