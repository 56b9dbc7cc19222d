/*
 * Fetches fortune vouchers from one account path through the shared HttpClient: loadFirst sends a
 * GET and returns a list, and loadSecond sends a POST to the same path and returns a single
 * Voucher. Both require a JsonResponse. Any other response type becomes a UserError with
 * apiResponse, carrying the path and the response's string form. JSON bodies go to parseLabels or
 * parseLabel for conversion.
 */
package app.load

import app.booking.error.BookingErrorCode
import app.json.JsonValues
import com.teldevo.sdk.model.session.SessionError
import com.teldevo.sdk.model.user.UserError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class FortuneVoucherFetcher : LoadSource {

    override suspend fun loadFirst(
        httpClient: HttpClient,
    ): List<Voucher> {
        val path = "/account/voucher/app/fortune"

        return httpClient.request(
            endpoint = HttpMethod.Get,
            path = path,
            config = Parameters.Empty,
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null,
        ).run {
            // A non-JSON reply is never parsed. The error message joins the path and the response
            // text, for example "/account/voucher/app/fortune:" followed by the response's
            // toString.
            if (this !is JsonResponse) {
                throw UserError(BookingErrorCode.apiResponse, "${path}:$this")
            } else {
                // The body must be an array here, or parseLabels throws JsonError.
                parseLabels(JsonValues.of(value, path))
            }
        }
    }

    override suspend fun loadSecond(
        httpClient: HttpClient,
    ): Voucher {
        val path = "/account/voucher/app/fortune"

        // Only the request sits inside try, so errors thrown while parsing in the run block below
        // pass through untouched.
        return try {
            httpClient.request(
                endpoint = HttpMethod.Post,
                path = path,
                config = Parameters.Empty,
                body = NoBody,
                queryParams = Headers.Empty,
                requestTimeout = null,
            )
        } catch (e: SessionError) {
            // A 409 session error becomes a voucherAlreadyPicked UserError that keeps the original as its
            // cause; every other SessionError is rethrown unchanged.
            if (e.errorCode == 409) {
                throw UserError(BookingErrorCode.voucherAlreadyPicked, cause = e)
            } else {
                throw e
            }
        }.run {
            if (this !is JsonResponse) {
                throw UserError(BookingErrorCode.apiResponse, "${path}:$this")
            } else {
                // Unlike loadFirst, a single object with a string label is expected here, not an
                // array.
                parseLabel(JsonValues.of(value, path))
            }
        }
    }
}
