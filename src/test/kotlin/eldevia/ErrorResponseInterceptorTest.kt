/*
 * Checks ErrorResponseInterceptor, using NetworkModule's Gson, against canned responses with a
 * chosen code and JSON body. thrownMessage expects a WsErrorException and returns its message.
 * Otherwise send hands back the Response, so the tests can check that it passed unchanged and that
 * its body can still be read.
 */
package eldevia

import app.network.NetworkModule
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorResponseInterceptorTest {
    /** Sends a request to [path] through a real OkHttpClient with the interceptor; the network end answers [code] with [json]. */
    private fun send(path: String, code: Int, json: String): Response {
        val client = OkHttpClient.Builder()
            .addInterceptor(ErrorResponseInterceptor(NetworkModule().provideGson()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                    .body(json.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
            }
            .build()
        // The host is never contacted; the terminal interceptor answers first.
        return client.newCall(Request.Builder().url("https://www.rentals.example/$path").build()).execute()
    }

    /**
     * If the call returns normally, fail throws an AssertionError, which the catch does not take,
     * so the test fails. The null after it only gives the expression its type.
     */
    private fun thrownMessage(path: String, code: Int, json: String): String? = try {
        // The response is closed before fail so its body is not left open.
        send(path, code, json).close()
        fail("no WsErrorException for $path"); null
    } catch (e: WsErrorException) {
        e.message
    }

    @Test
    fun wishlistAndInquiryClientErrorsBecomeWsErrorWithTheirMessage() {
        // The wishlist error's title is a list of texts.
        assertTrue(thrownMessage("api/v2/wishlist/add", 409, """{"errors":{"title":["Offer already saved"]}}""")!!
            .contains("Offer already saved"))
        // For the inquiry error, the message field becomes the exception message; its code field
        // holds 422 here.
        assertEquals("Dates not available",
            thrownMessage("booking/inquiry/send", 400, """{"code":"422","message":"Dates not available"}"""))
    }

    @Test
    fun otherErrorsReachTheCallerWithReadableBody() {
        // For the 500 case, this body must still read back whole after the interceptor has seen
        // the response.
        val body = """{"errors":{"title":["Server down"]}}"""
        // A 5xx on a tracked path, an untracked path, an inquiry error with code 200, malformed JSON.
        send("api/v2/wishlist/add", 500, body).use { assertEquals(body, it.body!!.string()) }
        // A 404 on the untracked search path passes through.
        send("api/v2/search", 404, body).use { assertEquals(404, it.code) }
        // An inquiry body whose code field is 200 is not turned into an exception.
        send("booking/inquiry/send", 400, """{"code":"200","message":"fine"}""").use { assertEquals(400, it.code) }
        // Malformed JSON passes through, and its body still reads back in full.
        send("api/v2/wishlist/add", 400, "{not json").use { assertEquals("{not json", it.body!!.string()) }
    }
}
