/*
 * Checks CurrencyLocaleInterceptor with EnvironmentSettings as a proxy of fixed market URL,
 * currency and language. The first two tests record the rewritten request at a terminal
 * interceptor. The third gives a StubServer's base URL as the market URL, so the rewritten request
 * must reach a real server.
 */
package eldevia

import app.format.EnvironmentSettings
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class CurrencyLocaleInterceptorTest {
    /**
     * Only the three getters are answered; any other call throws, so a test fails if the
     * interceptor asks for more settings.
     */
    private val settings = Proxy.newProxyInstance(
        EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getMarketUrl" -> "https://de.rentals.example/"
            "getCurrency" -> "EUR"
            "getLanguage" -> "de_DE"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as EnvironmentSettings

    /** Sends [url] through a real OkHttpClient with the interceptor; returns the request that reached the network end. */
    private fun send(url: String): Request {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(CurrencyLocaleInterceptor(settings))
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen!!
    }

    @Test
    fun otherHostIsMovedToMarketHostKeepingPathAndQuery() {
        assertEquals("https://de.rentals.example/api/v2/search?q=berlin&c=EUR&hl=de_DE",
            send("https://www.rentals.example/api/v2/search?q=berlin").url.toString())
    }

    @Test
    fun marketHostKeptAndStillGetsCurrencyAndLanguage() {
        // With no query to begin with, c=EUR starts it.
        assertEquals("https://de.rentals.example/api/v2/offers?c=EUR&hl=de_DE",
            send("https://de.rentals.example/api/v2/offers").url.toString())
    }

    /** The mailed sign-in link, opened as a deep link of the site's host, is fetched from the app's backend (SignUpDeepLinkHandler). */
    @Test
    fun linkOfAnotherHostGoesToTheBackendsSchemeAndPortToo() {
        // The local settings return the stub's base URL as the market and pass currency and
        // language through to settings.
        StubServer().start().use { server ->
            val local = Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, method, args ->
                if (method.name == "getMarketUrl") server.baseUrl else method.invoke(settings, *(args ?: emptyArray()))
            } as EnvironmentSettings
            // There is no recording interceptor here, so the request really travels to the stub.
            val client = OkHttpClient.Builder().addInterceptor(CurrencyLocaleInterceptor(local)).build()

            // The stub answers a bad token with 401: the request reached it.
            val response = client.newCall(Request.Builder().url("https://www.rentals.example/account/callback/email?token=bad").build()).execute()

            // The 401 shows the stub received the request even though its URL named another host.
            assertEquals(401, response.code)
            // response.request is the request as rewritten: the stub's scheme, host and port, the
            // path kept, and then token, c and hl.
            assertEquals(server.baseUrl + "account/callback/email?token=bad&c=EUR&hl=de_DE", response.request.url.toString())
        }
    }
}
