/*
 * Fetches an external voucher with a GET request to a path that embeds the code, and maps a JSON
 * response to an ExternalVoucherResult. Any other response type throws a UserError with
 * BookingErrorCode.apiResponse, the path and the response.
 */
package voucher

import app.booking.error.BookingErrorCode
import app.json.of
import com.teldevo.sdk.model.user.UserError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class ExternalVoucherRepository : ExternalVoucherSource {

    override suspend fun fetchExternalVoucher(code: String, client: HttpClient): ExternalVoucherResult {
        val path = "/account/voucher/app/external/$code"

        return when (val response = client.request(HttpMethod.Get, path, Parameters.Empty, NoBody, Headers.Empty, null)) {
            is JsonResponse -> response.value.of(path).mapToResult()
            else -> throw UserError(BookingErrorCode.apiResponse, "$path:$response")
        }
    }
}
