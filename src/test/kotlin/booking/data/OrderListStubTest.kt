/*
 * Runs BookingRepositoryImpl against a local stub server through the Gson-based BookingApi that
 * NetworkModule builds. The base URL is taken from the app's local config preferences. A signed-in
 * OkHttpClient comes from the email-link flow and is passed to the Retrofit builder, so each
 * request carries the auth token. One test reads the order list; the other walks a cancellation
 * from fetching the form to a refused second attempt.
 */
package booking.data

import android.content.Context
import app.di.AppConfig
import app.network.NetworkModule
import com.teldevo.shared.common.model.orders.OrderStatus
import com.teldevo.stub.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bookings tab's list (BookingOrdersRepository.refresh calls getOffer) through BookingRepositoryImpl over the
 * Gson BookingApi as FragmentInjectorModule builds it, against the stub server, signed in by the mailed link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderListStubTest {

    /**
     * Signs in as the stub server expects: post the email, follow the link the server recorded for
     * that address, then take X-Auth-Token from the callback body.
     */
    private fun signedIn(server: StubServer, email: String): OkHttpClient {
        val plain = OkHttpClient()
        plain.newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
            .post(FormBody.Builder().add("email", email).build()).build()).execute().close()
        val callback = plain.newCall(Request.Builder().url(server.lastLinkTo(email)!!).build()).execute().use { it.body!!.string() }
        // Pulls the token value out of the callback's JSON text with a regex. The !! fails the
        // test if no token is present.
        val token = Regex("\"X-Auth-Token\":\"([^\"]+)\"").find(callback)!!.groupValues[1]
        // This interceptor adds the token header to every request sent by the returned client.
        return OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("X-Auth-Token", token).build()) }.build()
    }

    @Test
    fun bookingsTabGetsTheSignedInUsersOrders() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // commit, not apply, so the base URL is written before AppConfig reads it below.
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val api = network.provideBookingApi(network.provideGsonRetrofit(AppConfig(context), signedIn(server, "anna.berg@example.com"), network.provideGson()))

            val orders = BookingRepositoryImpl(api).getOffer("u1000452").blockingGet()

            // For this user the list comes back in the order 131, 123, 118.
            assertEquals(listOf("131", "123", "118"), orders.map { it.orderId })
            // Order 123 starts out confirmed, which is the state the cancellation test cancels it
            // from.
            assertEquals(OrderStatus.BOOKING_CONFIRMED, orders[1].status())
        }
    }

    /**
     * The cancellation flow's form and request (the reason and review steps' repository calls) cancel an upcoming
     * booking; the list then shows it cancelled and no longer cancellable, and a second request is refused.
     */
    @Test
    fun cancelledBookingShowsCancelledAndIsRefusedASecondTime() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val repository = BookingRepositoryImpl(network.provideBookingApi(network.provideGsonRetrofit(AppConfig(context), signedIn(server, "anna.berg@example.com"), network.provideGson())))

            // fetchOrderDetails supplies the cancellation form, which is passed to cancelOrder as
            // it came back.
            val form = repository.fetchOrderDetails("u1000452").blockingGet()
            assertTrue(repository.cancelOrder("u1000452", "123", form).blockingGet())

            val cancelled = repository.getOffer("u1000452").blockingGet().first { it.orderId == "123" }
            assertEquals(OrderStatus.BOOKING_CANCELED, cancelled.status())
            assertEquals(false, cancelled.isOrderCancellationEnabled)
            // The second cancelOrder must fail. runCatching captures the error from blockingGet
            // instead of letting it end the test.
            assertNotNull(runCatching { repository.cancelOrder("u1000452", "123", form).blockingGet() }.exceptionOrNull())
        }
    }
}
