package app.prirara.support

import Ve.B_2
import Ve.o_2
import Ve.w_2
import app.prirara.PriraRaRepository
import app.errors3.ErrorCode
import app.json.JsonValues
import com.teldevo.sdk.model.prirara.PriraRaError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.SerializedBody
import responses.Timeout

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
         * Only the message text is sent; Input's type defaults to "message".
         */
        val body = SerializedBody(Input(message), Input.serializer())
        val url = "/prirara/v1/support-chat"
        val response =
            client(
                w_2.b.c(),
                url,
                B_2.b.a(),
                body,
                o_2().apply {
                    // The conversation and offer IDs travel as headers, not in the JSON body.
                    f("X-Conversation-ID", conversationId)
                    f("X-Offer-ID", offerId)
                }.n(),
                Timeout(300000L),
            )
        /**
         * Any response other than JsonResponse is treated as an API error, with the URL and
         * response in the message.
         */
        when (response) {
            is JsonResponse -> {
                // Parsing throws JsonError when the type field is not a known MessageType.
                return JsonValues
                    .of(response.value, url)
                    .parseSupportMessage()
            }

            else -> {
                throw PriraRaError(ErrorCode.apiResponse, "$url:$response")
            }
        }
    }
}
