/*
 * Sends HTTP requests through a Ktor client and turns each reply into an ApiResult or a
 * SessionError. request reads a config snapshot from the session source, builds an absolute URL
 * from its base URL and the given path, then adds query parameters, the body and headers before
 * sending. A success status yields a JsonResponse, HtmlResponse or GenericResponse, chosen by
 * content type. An error status yields a SessionError carrying the status, the raw text and the
 * body parsed as JSON when that parse succeeds. Other throwables are mapped through ErrorMapper
 * into SessionError categories, except cancellation, which is rethrown as a CancellationException.
 */
package network

import responses.ApiResult
import responses.Body
import responses.ContentBody
import responses.GenericResponse
import responses.HtmlResponse
import responses.SerializedBody
import responses.JsonResponse
import responses.ModelErrorType
import responses.RequestInfo
import responses.ResponseFlag
import responses.RequestTimeout
import com.teldevo.sdk.model.session.SessionError
import app.data2.HttpCookie
import app.data2.flatten
import app.environment3.EnvironmentSessionInput
import app.environment3.ErrorMapper
import app.environment3.SessionError2
import app.environment3.SessionSource
import app.logging.AppLogger
import app.data2.parseHttpUrl
import responses.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Cookie
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.clone
import io.ktor.http.contentType
import io.ktor.http.encodeURLPath
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.http.renderCookieHeader
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.date.GMTDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/**
 * The Ktor client is built once from the engine, while inputProvider is read on each call, so
 * every request uses the current base URL, token, cookies, locale and currency.
 */
class ComponentHolderA(
    private val inputProvider: SessionSource,
    engine: HttpClientEngine,
) : HttpClient {
    /**
     * expectSuccess is on at client level, but request turns it off for each call so that error
     * statuses reach fetchSession instead of throwing inside Ktor.
     */
    private val httpClient = io.ktor.client.HttpClient(engine) {
        expectSuccess = true
        install(ContentNegotiation) {
            json()
        }
        install(HttpTimeout) {
            // 15_000 ms is 15 seconds for the whole request, for connecting and for socket
            // inactivity; these limits apply whenever a call passes no RequestTimeout.
            requestTimeoutMillis = 15_000L
            connectTimeoutMillis = 15_000L
            socketTimeoutMillis = 15_000L
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    AppLogger.d("%s", message)
                }
            }
            // LogLevel.ALL logs request and response bodies as well as headers, and all of it goes
            // to AppLogger.d.
            level = LogLevel.ALL
            // Keeps the auth token and the session cookies out of the log output
            sanitizeHeader { header -> header == "X-Auth-Token" || header == HttpHeaders.Cookie }
        }
    }

    override suspend fun request(
        method: HttpMethod,
        path: String,
        params: Parameters,
        body: Body,
        headers: Headers,
        timeouts: RequestTimeout?,
    ): ApiResult {
        // The snapshot is taken once, so the URL, parameters and headers of one request all come
        // from the same config even if the source changes during the call.
        val env = inputProvider.getConfigSnapshot()
        try {
            val absoluteUrl = URLBuilder(env.baseUrl.parseHttpUrl()).apply {
                encodedPath = path.encodeURLPath()
            }.build()

            return httpClient.request {
                url(absoluteUrl)
                this.method = method
                // Error statuses are turned into SessionError by fetchSession
                expectSuccess = false
                // When timeouts is null, the client-wide 15-second values stay in force; otherwise
                // its single value is used for all three limits.
                if (timeouts != null) {
                    timeout {
                        requestTimeoutMillis = timeouts.timeoutMillis
                        connectTimeoutMillis = timeouts.timeoutMillis
                        socketTimeoutMillis = timeouts.timeoutMillis
                    }
                }

                // Any failure while adding parameters, body or headers is reported as invalidData,
                // with the original throwable kept as the cause.
                try {
                    applyParams(env, params, this)
                    applyBody(method, body, this)
                    configureRequest(env, headers, this)
                } catch (t: Throwable) {
                    throw SessionError(ModelErrorType.invalidData, null, null, null, t)
                }
            }.fetchSession()
        } catch (t: SessionError) {
            // A SessionError from request building or from fetchSession is rethrown unchanged, so
            // the mapping below never wraps it a second time.
            throw t
        } catch (t: Throwable) {
            val errorKind = ErrorMapper.map(t)
            val mapped = when (errorKind) {
                SessionError2.noInternet -> ModelErrorType.noInternet
                SessionError2.timeout -> ModelErrorType.timeout
                // A cancellation is rethrown as a CancellationException with the original as its
                // cause, instead of a SessionError, so coroutine cancellation keeps propagating to
                // the caller.
                SessionError2.cancelled -> throw CancellationException(t.toString()).initCause(t)
                SessionError2.network -> ModelErrorType.network
                else -> {
                    // Only a kotlinx SerializationException counts as invalid data; other errors
                    // become uncategorized.
                    if (t is SerializationException) {
                        ModelErrorType.invalidData
                    } else {
                        ModelErrorType.uncategorized
                    }
                }
            }
            // Mapped errors carry no status, JSON body or text, because no response was received;
            // t is kept as the cause.
            throw SessionError(mapped, null, null, null, t)
        }
    }

    private fun applyBody(
        method: HttpMethod,
        body: Body,
        rb: HttpRequestBuilder,
    ) {
        // A ContentBody on GET goes into the query string, because applyBody runs after
        // applyParams; its pairs therefore follow the caller's parameters and any hl and c. On
        // other methods it is sent as FormDataContent. A SerializedBody always sets the JSON
        // content type, even when its value is null and no body is set. Any other Body adds
        // nothing.
        when (body) {
            is ContentBody -> {
                if (method == HttpMethod.Get) {
                    rb.url.parameters.appendAll(body.content.flatten())
                } else {
                    rb.setBody(FormDataContent(body.content.flatten()))
                }
            }

            is SerializedBody -> {
                rb.contentType(ContentType.Application.Json)
                body.value?.let { content ->
                    rb.setBody(content)
                }
            }

            else -> Unit
        }
    }

    private fun EnvironmentSessionInput.buildCookieHeader(): String? {
        // Returning null means configureRequest adds no Cookie header. Entries that are not
        // HttpCookie are skipped by filterIsInstance. Expires, domain and path are passed to
        // Cookie, but the request header form carries only the name and value.
        if (cookies.isEmpty()) return null

        // Each cookie is rendered as a name=value pair, and the results are joined with ";" and
        // no space.
        return cookies.filterIsInstance<HttpCookie>().joinToString(separator = ";") { cookie ->
            renderCookieHeader(
                Cookie(
                    name = cookie.name,
                    value = cookie.value,
                    expires = cookie.expires?.let { GMTDate(it) },
                    domain = cookie.domain,
                    path = cookie.path,
                ),
            )
        }
    }

    private fun configureRequest(
        env: EnvironmentSessionInput,
        headers: Headers,
        rb: HttpRequestBuilder,
    ) {
        // This runs after applyParams and applyBody, so the Referrer is the final URL, including
        // the query string. The caller's headers are appended last with append semantics, so they
        // add values next to the defaults rather than replacing them.
        rb.headers {
            append(HttpHeaders.Accept, "*/*")
            append(HttpHeaders.Origin, env.baseUrl.value)
            // The URL is cloned so that building the referrer does not alter the request URL.
            append(HttpHeaders.Referrer, rb.url.clone().build().toString())

            val authToken = env.authToken
            if (authToken != null) {
                append("X-Auth-Token", authToken.value)
            }

            val cookieHeader = env.buildCookieHeader()
            if (cookieHeader != null) {
                append(HttpHeaders.Cookie, cookieHeader)
            }

            appendAll(headers)
        }
    }

    private fun applyParams(
        env: EnvironmentSessionInput,
        params: Parameters,
        builder: HttpRequestBuilder,
    ) {
        // Caller parameters come first, then hl from the locale's toString and c from the currency
        // code; each of those two is added only when it is non-null.
        builder.url.parameters.appendAll(params.flatten())

        val lang = env.languageLocale
        if (lang != null) {
            builder.parameter("hl", lang.toString())
        }

        if (env.currencyCode != null) {
            builder.parameter("c", env.currencyCode)
        }
    }

    private suspend fun HttpResponse.fetchSession(): ApiResult {
        // isSuccess covers statuses 200 to 299; every other status that reaches here is turned
        // into a SessionError.
        if (status.isSuccess()) {
            return buildSession()
        }
        throw resolveErrorSession()
    }

    private suspend fun HttpResponse.resolveErrorSession(): SessionError {
        // The body text is read only once. A body that is not JSON gives a null JSON body, but the
        // raw text is still kept in the error.
        val responseText = bodyAsText()
        val body = responseText.runCatching {
            Json.parseToJsonElement(this)
        }.getOrNull()

        // 401 has to be checked before the 400..499 range, or it would map to server4xx.
        val errorType = when (status.value) {
            // Examples: 403 gives server4xx, 503 gives server5xx, and a non-success status outside
            // 400 to 599, such as 304, gives uncategorized.
            401 -> ModelErrorType.serverUnauthorized
            in 400..499 -> ModelErrorType.server4xx
            in 500..599 -> ModelErrorType.server5xx
            else -> ModelErrorType.uncategorized
        }

        return SessionError(errorType, status.value, body, responseText, null)
    }

    private fun createPlainSession(
        response: HttpResponse,
        body: String,
        flags: Set<ResponseFlag>,
    ): HtmlResponse {
        return HtmlResponse(
            body,
            flags,
            RequestInfo(response.request.url),
        )
    }

    private fun createParsedSession(
        response: HttpResponse,
        body: String,
        flags: Set<ResponseFlag>,
    ): JsonResponse {
        // Unlike the error path, a body that fails to parse here is not ignored: it becomes
        // serverInvalidJson with the status and the raw text.
        return try {
            JsonResponse(
                Json.parseToJsonElement(body),
                flags,
                RequestInfo(response.request.url),
            )
        } catch (t: Throwable) {
            throw SessionError(
                ModelErrorType.serverInvalidJson,
                response.status.value,
                null,
                body,
                t,
            )
        }
    }

    private suspend fun HttpResponse.buildSession(): ApiResult {
        // The text is read before the content-type checks, so every result type gets the same body
        // string.
        val body = bodyAsText()
        // LinkedHashSet keeps the flags in insertion order.
        val flags = LinkedHashSet<ResponseFlag>()
        if (executeIr(this)) {
            flags.add(ResponseFlag("supports_ir"))
        }

        // Content types are compared without parameters, so "application/json; charset=utf-8"
        // still picks the JSON branch.
        if (contentType()?.withoutParameters() == ContentType.Application.Json) {
            return createParsedSession(this, body, flags)
        }
        if (contentType()?.withoutParameters() == ContentType.Text.Html) {
            return createPlainSession(this, body, flags)
        }
        // Any other content type, or none at all, gives a GenericResponse holding the full
        // content-type string with its parameters, or null.
        return GenericResponse(
            body,
            contentType()?.toString(),
            flags,
            RequestInfo(request.url),
        )
    }

    // The server signals IR support through the "execute-ir" response header
    private fun executeIr(response: HttpResponse): Boolean =
        response.headers["execute-ir"] == "1"
}
