/*
 * Checks AuthTokenInterceptor on a real OkHttpClient. A proxy UserSession answers isSignedIn and
 * getToken. A second interceptor records the request the first one passed on and answers 200
 * itself, so nothing reaches the network. The tests read X-Auth-Token from that recorded request.
 */
package eldevia

import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.di.UrlTransformer
import app.di.UserSession
import app.network.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTokenInterceptorTest {
    /**
     * dirty is what isSignedIn returns and email is what getToken returns. Any other session call
     * throws, so the interceptor may use only these two.
     */
    private fun session(dirty: Boolean, email: String?) = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isSignedIn" -> dirty
            "getToken" -> email
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserSession

    /** Sends a request through a real OkHttpClient with the interceptor; returns the request that reached the network end. */
    private fun send(session: UserSession): Request {
        val names = UrlTransformer { it.toString() }
        val context = RuntimeEnvironment.getApplication()
        // The power-user value comes from NetworkModule, over remote config storage backed by
        // local storage. Both use a UrlTransformer that returns the URL string as is.
        val powerUser = NetworkModule().providePowerUser(
            PowerUserIdProvider(RemoteConfigStorage(names, LocalConfigStorage(context, names)))
        )
        var seen: Request? = null
        // Interceptors run in the order they are added, so the recorder sees the request after
        // AuthTokenInterceptor has handled it.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor(session, powerUser))
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        // execute is synchronous, so seen is set when it returns; close releases the empty body.
        client.newCall(Request.Builder().url("https://www.rentals.example/api/v2/wishlist").build()).execute().close()
        return seen!!
    }

    @Test
    fun dirtySessionWithEmailSendsItAsAuthToken() {
        assertEquals("ann@example.com", send(session(dirty = true, email = "ann@example.com")).header("X-Auth-Token"))
    }

    @Test
    fun cleanSessionOrMissingEmailSendsNoAuthToken() {
        // Signed out: no header, even with a token present.
        assertNull(send(session(dirty = false, email = "ann@example.com")).header("X-Auth-Token"))
        // Signed in but with an empty token: also no header.
        assertNull(send(session(dirty = true, email = "")).header("X-Auth-Token"))
    }
}
