/*
 * Implements the voucher calls of AccountService over an HttpClient. Each method sends one request
 * to a fixed account endpoint and accepts only a JsonResponse, whose body it reads through
 * JsonValues. Any other result becomes a UserError with the apiResponse code. createVoucher and
 * redeemVoucher also catch SessionError. When it is a 4xx answer with details, the error body
 * becomes a user-facing error; other session errors are rethrown unchanged. The class holds no
 * state, so calls need no order.
 */
package app.account

import app.booking.error.BookingErrorCode
import app.json.JsonErrorType
import app.json.JsonValues
import com.teldevo.sdk.model.json.JsonError
import com.teldevo.sdk.model.session.SessionError
import com.teldevo.sdk.model.user.UserError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import kotlinx.serialization.Serializable
import responses.HttpClient
import responses.JsonResponse
import responses.ModelErrorType
import responses.NoBody
import responses.SerializedBody
import responses.matchesSessionError

class VoucherApiDefault : AccountService {

    override suspend fun fetchVouchers(client: HttpClient): VoucherList {
        val endpoint = "/account/v2/voucher/app/list"
        val result = client.request(
            HttpMethod.Get,
            endpoint,
            Parameters.Empty,
            NoBody,
            Headers.Empty,
            null
        )
        // A result that is not JSON is reported with its endpoint and result text joined by a
        // colon, e.g. "/account/v2/voucher/app/list:" followed by the result.
        if (result !is JsonResponse) {
            throw UserError(BookingErrorCode.apiResponse, "$endpoint:$result")
        }
        val json = JsonValues.of(result.value, endpoint)
        return json.voucherList()
    }

    override suspend fun fetchRedeemCountries(client: HttpClient): List<Country> {
        val endpoint = "/account/v1/voucher/redeem/form"
        val result = client.request(
            HttpMethod.Get,
            endpoint,
            Parameters.Empty,
            NoBody,
            Headers.Empty,
            null
        )
        if (result !is JsonResponse) {
            throw UserError(BookingErrorCode.apiResponse, "$endpoint:$result")
        }
        val json = JsonValues.of(result.value, endpoint)
        // A missing country or options node gives an empty list through arrayOrEmpty, and options
        // for which valueLabelOrNull gives null are dropped, so the list may be shorter than the
        // options array.
        val countries = json.getChild("country").getChild("options").arrayOrEmpty().mapNotNull {
            it.valueLabelOrNull()
        }
        return countries
    }

    override suspend fun createVoucher(
        group: VoucherGroupName,
        urefReferee: String?,
        client: HttpClient
    ): VoucherDescriptor {
        val endpoint = "/account/voucher/app/create"
        try {
            // The body sends the group's value and the referee uref; a null urefReferee is passed
            // on as null.
            val result = client.request(
                HttpMethod.Post,
                endpoint,
                Parameters.Empty,
                SerializedBody(CreateBody(group.value, urefReferee), CreateBody.serializer()),
                Headers.Empty,
                null
            )
            when (result) {
                is JsonResponse -> {
                    val json = JsonValues.of(result.value, endpoint)
                    return json.voucherDescriptor()
                }
                else -> throw UserError(BookingErrorCode.apiResponse, "$endpoint:$result")
            }
        } catch (e: SessionError) {
            // A 4xx answer's JSON body may carry an API error code that maps to a user-facing error
            if (e.matchesSessionError(ModelErrorType.server4xx) && e.details != null) {
                // Only a status that carries an error code is translated; without one, the
                // original SessionError falls through to the rethrow below.
                val status = parseApiStatus(JsonValues.of(e.details, endpoint))
                if (status.errorCode != null) {
                    val errorCodeMap = mapOf(
                        400 to BookingErrorCode.invalidData,
                        409 to BookingErrorCode.voucherWithGroupNameAlreadyExists,
                        410 to BookingErrorCode.urefAndUrefRefereeMustBeDifferent,
                        411 to BookingErrorCode.referrerAlreadyExists,
                    )
                    // Codes outside the table fall back to invalidData: 409 maps to
                    // voucherWithGroupNameAlreadyExists, while 412 would give invalidData. The
                    // SessionError is kept as the cause.
                    throw UserError(errorCodeMap[status.errorCode] ?: BookingErrorCode.invalidData, status.message, e)
                }
            }
            // Non-4xx errors, 4xx errors without details, and bodies without an error code all
            // reach the caller unchanged.
            throw e
        }
    }

    override suspend fun fetchVoucherGroup(
        group: VoucherGroupName,
        client: HttpClient
    ): VoucherGroup {
        // The group's value becomes the last path segment as it stands.
        val endpoint = "/account/voucher/app/group/${group.value}"
        val result = client.request(
            HttpMethod.Get,
            endpoint,
            Parameters.Empty,
            NoBody,
            Headers.Empty,
            null
        )
        when (result) {
            is JsonResponse -> {
                val json = JsonValues.of(result.value, endpoint)
                return json.voucherGroup()
            }
            else -> throw UserError(BookingErrorCode.apiResponse, "$endpoint:$result")
        }
    }

    override suspend fun redeemVoucher(input: VoucherRedeemInput, client: HttpClient) {
        val endpoint = "/account/voucher/redeem"
        try {
            val result = client.request(
                HttpMethod.Post,
                endpoint,
                Parameters.Empty,
                SerializedBody(
                    RedeemBody(
                        input.code,
                        input.providerBookingId,
                        input.email,
                        input.firstName,
                        input.lastName,
                        input.address,
                        input.zipCode,
                        input.city,
                        input.country,
                        input.iban
                    ),
                    RedeemBody.serializer()
                ),
                Headers.Empty,
                null
            )
            when (result) {
                is JsonResponse -> {
                    val json = JsonValues.of(result.value, endpoint)
                    // A JSON answer alone is not success. Any status other than SUCCESS raises an
                    // apiFailure JsonError carrying the body's message, or null when there is
                    // none.
                    val status = parseApiStatus(json)
                    if (status.type != ResultStatus.SUCCESS) {
                        throw JsonError(JsonErrorType.apiFailure, endpoint, null, json.getChild("message").stringOrNull())
                    }
                }
                else -> throw UserError(BookingErrorCode.apiResponse, "$endpoint:$result")
            }
        } catch (e: SessionError) {
            // A 4xx answer's JSON body is translated into a user-facing error when present
            if (e.matchesSessionError(ModelErrorType.server4xx) && e.details != null) {
                // Unlike createVoucher, every 4xx answer with details is handed to
                // UserErrorMapper, with no error-code check here.
                throw UserErrorMapper.mapError(JsonValues.of(e.details, endpoint))
            }
            throw e
        }
    }

    /**
     * The property names become the JSON keys of the request, so renaming them changes what the
     * endpoint receives.
     */
    @Serializable
    data class CreateBody(val groupName: String, val urefReferee: String?)

    /**
     * The order of these fields matches the positional arguments in redeemVoucher.
     * providerBookingId is sent under the orderId key.
     */
    @Serializable
    data class RedeemBody(
        val code: String,
        val orderId: String,
        val email: String,
        val firstName: String,
        val lastName: String,
        val address: String,
        val zipCode: String,
        val city: String,
        val country: String,
        val iban: String
    )
}
