/*
 * Fails any successful HTTP call whose body is HTML: the interceptor reads that body, wraps it
 * with its charset in an HtmlResponseException, passes the exception to the handler and then
 * throws it. Every other response passes through unchanged.
 */
package eldevia

import app.errors.HtmlErrorHandler
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

class HtmlResponseInterceptor(private val htmlHandler: HtmlErrorHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        // Integer division selects 2xx codes only, e.g. 204 / 100 = 2 but 304 / 100 = 3.
        if ((body != null) && (response.code / 100 == 2)) {
            val contentType: MediaType? = body.contentType()
            if (("text" == contentType?.type) && ("html" == body.contentType()?.subtype)) {
                val htmlContent = body.string()
                // Falls back to UTF-8 when the content type names no charset.
                val charset = body.contentType()?.charset(StandardCharsets.UTF_8).toString()
                val htmlException =
                    HtmlResponseException("Html content received", htmlContent, charset)

                htmlHandler.onHtmlResponse(htmlException)
                throw htmlException
            }
        }
        return response
    }
}
