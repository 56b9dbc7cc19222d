/*
 * Runs OrderDetailsLoader against the stub server, using a real Ktor OkHttp client and a token
 * obtained through the stub's email sign-in. The test posts an email address to the auth endpoint,
 * follows the link the stub recorded for it, and takes X-Auth-Token from the callback body. A
 * SessionSource hands that token and the server URL to ComponentHolderA, which
 * SessionEnvironmentProvider then wraps. After getData, the loader's Data state must hold the
 * booking id and a weather month of 2 with a maximum of 5.0.
 */
package app.elmevia

import app.data2.AuthToken
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The booking details screen's weather (OrderViewModel.loadWeather) through OrderDetailsLoader with the app's
 * Ktor session client against the stub server, signed in by the mailed link: the order's details, then the climate of
 * the check-in's month (of the location's months the stub serves).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailsLoaderTest {

    @Test
    fun orderDetailsCarryTheCheckInMonthsWeather() {
        StubServer().start().use { server ->
            val email = "anna.berg@example.com"
            // The response body is not needed, so the response is closed straight away. All that
            // matters is that the stub records a link for this address.
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
                .post(FormBody.Builder().add("email", email).build()).build()).execute().close()
            // lastLinkTo gives the link recorded for the address. The !! fails the test when no
            // link was recorded.
            val callback = OkHttpClient().newCall(Request.Builder().url(server.lastLinkTo(email)!!).build()).execute().use { it.body!!.string() }
            // Captures the quoted value after "X-Auth-Token": in the callback's JSON. The !! fails
            // when the key is absent.
            val token = Regex("\"X-Auth-Token\":\"([^\"]+)\"").find(callback)!!.groupValues[1]
            // Each snapshot gives the stub's base URL, the token and a fixed user agent, with the
            // remaining inputs null or empty.
            val session = ComponentHolderA(object : SessionSource {
                override suspend fun getConfigSnapshot() =
                    EnvironmentSessionInput(UrlString(server.baseUrl), AuthToken(token), UserAgent("test"), null, null, emptyList<Any>())
            }, OkHttp.create())
            // Reading state throws, so the test fails if the load goes through the state holder
            // instead of the session.
            val environment = SessionEnvironmentProvider(session, object : StateHolder {
                override val state: Environment get() = throw UnsupportedOperationException()
            })

            val loader = OrderDetailsLoaderFactory(OrderDetailsConfig("u1000452", "123"), environment).createLoader()
            runBlocking { loader.getData() }

            // After getData, the loader's factory property holds the loaded state. The cast fails
            // on any state other than Data.
            val data = loader.factory as OrderDetailsState.Data
            assertEquals("KZ-58211", data.orderDetails.providerBookingId)
            assertEquals(2, data.weather!!.month!!.month)
            // A delta of 0.0 demands the exact value.
            assertEquals(5.0, data.weather!!.month!!.maxTemperature, 0.0)
        }
    }
}
