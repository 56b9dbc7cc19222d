package app.prirara

import app.errors3.ErrorCode
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.json.JsonValues
import com.teldevo.sdk.model.prirara.PriraRaError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

abstract class PriraRaRepository: SyncStore {
    /**
     * This starts a conversation without a body, query parameters or headers, and returns its
     * conv_id.
     */
    override suspend fun loadSync(client: HttpClient): String {
        val path = "/prirara/start"
        val response = client.request(
            endpoint = HttpMethod.Post,
            path = path,
            config = Parameters.Empty,
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null
        )

        // Only a JSON response yields an id. Any other response is thrown as a PriraRaError whose
        // message joins the path and the response.
        return when(response){
            is JsonResponse -> {
                val json = JsonValues.of(response.value, path)
                json.getChild("conv_id").requireString()
            }
            else -> throw PriraRaError(
                subcategory = ErrorCode.apiResponse,
                message = "$path:$response"
            )
        }
    }

}
