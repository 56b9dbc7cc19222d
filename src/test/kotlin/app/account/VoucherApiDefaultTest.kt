/*
 * Tests how VoucherApiDefault maps errors, using a stub client that throws a chosen SessionError
 * on every request. The helpers build that error from an optional JSON body, run the call in
 * runBlocking and hand back whatever it throws. Each test then checks which error comes out and
 * with what code, message and cause.
 */
package app.account

import app.booking.error.BookingErrorCode
import com.teldevo.sdk.model.session.SessionError
import com.teldevo.sdk.model.user.UserError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import responses.ApiResult
import responses.Body
import responses.HttpClient
import responses.ModelErrorType
import responses.RequestTimeout

/**
 * Creating a voucher (createVoucher, POST /account/voucher/app/create): an API error body sent with a
 * 4xx SessionError (as the Ktor client reports a 4xx answer) is turned into the UserError codes RewardsUrlHandler matches on.
 */
class VoucherApiDefaultTest {
    /**
     * Throws for every request whatever the path or body, so the results depend only on the error
     * mapping.
     */
    private fun clientFailingWith(error: SessionError) = object : HttpClient {
        override suspend fun request(
            endpoint: HttpMethod, path: String, config: Parameters, body: Body,
            queryParams: Headers, requestTimeout: RequestTimeout?,
        ): ApiResult = throw error
    }

    /**
     * Always a 4xx error with status 400. Only the body changes; it is parsed into JSON, or null
     * when absent.
     */
    private fun sessionError(body: String?) = SessionError(
        ModelErrorType.server4xx, 400, body?.let { Json.parseToJsonElement(it) }, "failed", null
    )

    /**
     * Returns the UserError or SessionError that createVoucher throws. If the call returns
     * normally, fail throws an AssertionError that neither catch matches. The throw after it only
     * gives the try block the type Throwable.
     */
    private fun createFailing(error: SessionError): Throwable = try {
        runBlocking { VoucherApiDefault().createVoucher(VoucherGroupName.referee, "uref-1", clientFailingWith(error)) }
        fail("createVoucher should throw")
        throw AssertionError()
    } catch (e: UserError) {
        e
    } catch (e: SessionError) {
        e
    }

    @Test
    fun apiErrorCodesMapToUserErrorsWithApiMessage() {
        // Keys are errorCode values in the body. The status stays 400 throughout, so the mapping
        // follows the body's code; 499 checks the fallback.
        val cases = mapOf(
            409 to BookingErrorCode.voucherWithGroupNameAlreadyExists,
            410 to BookingErrorCode.urefAndUrefRefereeMustBeDifferent,
            411 to BookingErrorCode.referrerAlreadyExists,
            400 to BookingErrorCode.invalidData,
            499 to BookingErrorCode.invalidData, // unknown codes fall back to invalidData
        )
        for ((code, expected) in cases) {
            val session = sessionError("""{"status": "error", "message": "Nope $code", "errorCode": $code}""")
            // The cast throws ClassCastException if the SessionError comes back unmapped.
            val error = createFailing(session) as UserError

            assertEquals("code $code", expected, error.subcategory)
            assertEquals("Nope $code", error.message)
            // The original SessionError is kept as the cause, compared by identity.
            assertSame(session, error.cause)
        }
    }

    @Test
    fun sessionErrorWithoutErrorCodeOrBodyPropagatesUnchanged() {
        val noCode = sessionError("""{"status": "error", "message": "Nope"}""")
        // Without errorCode, and below without any body, the very same instance is rethrown, not a
        // copy.
        assertSame(noCode, createFailing(noCode))

        val noBody = sessionError(null)
        assertSame(noBody, createFailing(noBody))
    }

    @Test
    fun redeemRefusalWithoutInvalidParamsGivesApiResponseError() {
        // Fixed sample input; only the refusal thrown by the client matters here.
        val input = VoucherRedeemInput("CODE1", "order-1", "a@b.example", "Ann", "Lee", "Main St 1", "10115", "Berlin", "DE", "DE89370400440532013000")
        // This body carries no errorCode. createVoucher lets such a body through unchanged, but
        // redeemVoucher is expected to map it to apiResponse.
        val refusal = sessionError("""{"status": "error", "message": "Nope"}""")
        try {
            runBlocking { VoucherApiDefault().redeemVoucher(input, clientFailingWith(refusal)) }
            fail("redeem should throw")
        } catch (e: UserError) {
            assertEquals(BookingErrorCode.apiResponse, e.subcategory)
            assertEquals("Nope", e.message)
        }
    }
}
