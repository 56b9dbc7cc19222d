package app.load

import app.booking.error.BookingErrorCode
import app.http.Endpoint
import app.http.HttpRequestConfig
import app.http.QueryParams
import app.json.JsonValues
import com.teldevo.sdk.model.session.SessionError
import com.teldevo.sdk.model.user.UserError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class FortuneVoucherFetcher : LoadSource {

    override suspend fun loadFirst(
        httpClient: HttpClient,
    ): List<Label> {
        val path = "/account/voucher/app/fortune"

        // The primary endpoint must return an array of labels.
        return httpClient.request<JsonResponse>(
            endpoint = Endpoint.primary(),
            path = path,
            queryParams = QueryParams.empty(),
            body = NoBody,
            requestConfig = HttpRequestConfig.standard,
            headers = null,
        ).run {
            // Any other response type becomes a UserError with the unknown code, and its message
            // is the path followed by the response.
            if (this !is JsonResponse) {
                throw UserError(BookingErrorCode.unknown(), "${path}:$this")
            } else {
                parseLabels(JsonValues.of(value, path))
            }
        }
    }

    override suspend fun loadSecond(
        httpClient: HttpClient,
    ): Label {
        val path = "/account/voucher/app/fortune"

        return try {
            httpClient.request<JsonResponse>(
                endpoint = Endpoint.secondary(),
                path = path,
                queryParams = QueryParams.empty(),
                body = NoBody,
                requestConfig = HttpRequestConfig.standard,
                headers = null,
            )
        } catch (e: SessionError) {
            // A 409 session error becomes a sessionFailed UserError that keeps the original as its
            // cause; every other SessionError is rethrown unchanged.
            if (e.errorCode == 409) {
                throw UserError(BookingErrorCode.sessionFailed(), cause = e)
            } else {
                throw e
            }
        }.run {
            if (this !is JsonResponse) {
                throw UserError(BookingErrorCode.unknown(), "${path}:$this")
            } else {
                parseLabel(JsonValues.of(value, path))
            }
        }
    }
}
