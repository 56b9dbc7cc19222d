/*
 * Posts the user's free text to the parse endpoint as a JSON body with one input field and turns
 * the JSON reply into a FreeTextFilterResult through FreeTextFilterJson.
 */
package app.filter

import app.errors3.ErrorCode
import app.json.JsonValues
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import com.teldevo.sdk.model.prirara.PriraRaError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.SerializedBody

class FreeTextFilterApi : NetworkCallService {
    @Serializable
    @SerialName("com.teldevo.sdk.model.prirara.freetext.FreeTextFilterApiDefault.BodyContent")
    private data class BodyContent(val input: String)

    override suspend fun fetchResponse(
        input: String,
        client: HttpClient,
    ): FreeTextFilterResult {
        /**
         * Empty input throws before any request is made.
         */
        if (input.isEmpty()) throw PriraRaError(ErrorCode.apiResponse)

        val body = SerializedBody(BodyContent(input = input), BodyContent.serializer())
        val endpoint = HttpMethod.Post
        val endpointPath = "/prirara/v1/free-text-filter/parse"

        val response =
            client.request(
                endpoint,
                endpointPath,
                Parameters.Empty,
                body,
                Headers.Empty,
                null,
            )
        /**
         * Any response that is not JSON becomes a freeTextFilterInvalid error whose message joins
         * the path and the response.
         */
        if (response !is JsonResponse) {
            throw PriraRaError(ErrorCode.freeTextFilterInvalid, "$endpointPath:$response")
        }
        /**
         * JsonError thrown while parsing propagates to the caller, since nothing here catches it.
         */
        return FreeTextFilterJson.parseResult(JsonValues.of(response.value, endpointPath))
    }
}
