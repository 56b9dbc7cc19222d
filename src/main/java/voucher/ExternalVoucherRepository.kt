package voucher

import app.booking.error.BookingErrorCode
import app.json.of
import com.teldevo.sdk.model.user.UserError
import network.Endpoint
import network.HttpRequestConfig
import network.QueryParams
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class ExternalVoucherRepository : ExternalVoucherSource {

    /**
     * Any non-JSON response is raised as a UserError whose message holds the request path and the
     * response. A JSON response is mapped through mapToResult.
     */
    override suspend fun fetchExternalVoucher(code: String, client: HttpClient): ExternalVoucherResult {
        val path = "/account/voucher/app/external/$code"

        return when (val response = client.request(Endpoint.default(), path, HttpRequestConfig.default(), NoBody.Instance, QueryParams.empty(), null)) {
            is JsonResponse -> of(response.value, path).mapToResult()
            else -> throw UserError(BookingErrorCode.factory.create(), "$path:$response")
        }
    }
}
