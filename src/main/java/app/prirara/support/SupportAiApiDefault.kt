/*
 * Sends one chat message to the support endpoint as a POST and turns a JSON reply into a
 * SupportMessage. Any other kind of response becomes an error that carries the URL and the
 * response.
 */
package app.prirara.support

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.prirara.PriraRaRepository
import app.errors3.ErrorCode
import app.json.JsonValues
import com.teldevo.sdk.model.prirara.PriraRaError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.SerializedBody
import responses.RequestTimeout

public class SupportAiApiDefault : PriraRaRepository(), SupportAiApi {
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.support.ai.PriraRaSupportAiApiDefault.Input")
    public data class Input(val data: String?, val type: String = "message")

    override suspend fun sendMessage(
        conversationId: String,
        offerId: String,
        message: String,
        client: HttpClient,
    ): SupportMessage {
        /**
         * The text goes into data, and type keeps its default of "message".
         */
        val body = SerializedBody(Input(message), Input.serializer())
        val url = "/prirara/v1/support-chat"
        val response =
            client(
                HttpMethod.Post,
                url,
                Parameters.Empty,
                body,
                HeadersBuilder().apply {
                    // The conversation and the offer travel as request headers, not in the body.
                    append("X-Conversation-ID", conversationId)
                    append("X-Offer-ID", offerId)
                }.build(),
                RequestTimeout(300000L),
            )
        when (response) {
            is JsonResponse -> {
                // The URL goes to JsonValues.of with the reply. parseSupportMessage throws
                // JsonError if the type string matches no MessageType.
                return JsonValues
                    .of(response.value, url)
                    .parseSupportMessage()
            }

            else -> {
                // Every response that is not JSON ends here, whatever its status. Its string form
                // follows the URL in the error text.
                throw PriraRaError(ErrorCode.apiResponse, "$url:$response")
            }
        }
    }
}
