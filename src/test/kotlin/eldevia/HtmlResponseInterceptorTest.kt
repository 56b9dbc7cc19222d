/*
 * Runs HtmlResponseInterceptor on a client whose last interceptor answers with a chosen code,
 * content type and body. The HtmlErrorHandler given to it records each page body in pages. call
 * wraps execution in runCatching, so a thrown exception comes back as a failed Result.
 */
package eldevia

import app.errors.HtmlErrorHandler
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A web-service answer that is an HTML page (a captcha, maintenance) goes to the app's HTML page screen; others pass on. */
class HtmlResponseInterceptorTest {
    private val pages = mutableListOf<String>()

    private fun call(code: Int, contentType: String, body: String): Result<Response> {
        val client = OkHttpClient.Builder()
            .addInterceptor(HtmlResponseInterceptor(HtmlErrorHandler { pages += it.body }))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(body.toResponseBody(contentType.toMediaType())).build()
            }
            .build()
        return runCatching { client.newCall(Request.Builder().url("http://127.0.0.1/api/v2/poll").build()).execute() }
    }

    @Test
    fun successfulHtmlGoesToTheHandlerAndFailsTheCallWhileJsonAndErrorPagesPass() {
        val html = "<html><title>Security check</title></html>"
        val failure = call(200, "text/html; charset=utf-8", html).exceptionOrNull()
        assertTrue(failure is HtmlResponseException)
        assertEquals(listOf(html), pages)

        // A JSON answer passes with its body intact.
        assertEquals("{}", call(200, "application/json", "{}").getOrThrow().body!!.string())
        // A 503 HTML page comes back as a response and adds nothing to pages, which still holds
        // only the page from the 200 answer.
        assertEquals(503, call(503, "text/html", html).getOrThrow().code)
        assertEquals(1, pages.size)
    }
}
