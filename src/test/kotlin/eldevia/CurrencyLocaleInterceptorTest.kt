package eldevia

import app.format.EnvironmentSettings
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Job 52: the mailed sign-in link, opened as a deep link of the site's host, is fetched from the app's backend (SignUpDeepLinkHandler). */
class CurrencyLocaleInterceptorTest {
    @Test
    fun linkOfAnotherHostGoesToTheBackendsSchemeHostAndPort() {
        StubServer().start().use { server ->
            val settings = Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, method, _ ->
                when (method.name) {
                    "getMarketCode" -> server.baseUrl
                    "getCurrency" -> "EUR"
                    "getLanguage" -> "de_DE"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as EnvironmentSettings
            val client = OkHttpClient.Builder().addInterceptor(CurrencyLocaleInterceptor(settings)).build()

            // The stub answers a bad token with 401: the request reached it.
            val response = client.newCall(Request.Builder().url("https://www.rentals.example/account/callback/email?token=bad").build()).execute()

            assertEquals(401, response.code)
            assertEquals(server.baseUrl + "account/callback/email?token=bad&c=EUR&hl=de_DE", response.request.url.toString())
        }
    }
}
