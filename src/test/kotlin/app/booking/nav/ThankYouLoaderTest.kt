/*
 * Runs the thank-you loader against a local stub server. A session source points the network
 * client at the server with a fixed user agent, a German locale and euro currency. The loader
 * factory builds a loader for order 123, and the fetched result must be the details-with-offer
 * case. A second loader, for an order the server does not know, must throw.
 */
package app.booking.nav

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import com.teldevo.data.models.orders.OrderGuests
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The thank-you page: the page's loader fetches the order (GET /booking/api/orderDetails/{id}/1.0.0, content.order)
 * with its booking code, guests, guest and cost (3 nights at 120 plus a 45 cleaning fee), then the booked offer
 * (GET /api/v2/offers/{id}); an order the site doesn't know fails instead of showing an empty page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThankYouLoaderTest {

    @Test
    fun loadsTheOrderAndItsOffer() {
        StubServer().start().use { server ->
            val session = object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("de", "DE"), "EUR", emptyList<Any>(),
                )
            }
            val environment = SessionEnvironmentProvider(ComponentHolderA(session, OkHttp.create()), object : StateHolder {
                // The state holder throws if it is read, so a passing test also shows that this
                // loading path never reads the environment state.
                override val state: app.environment2.Environment get() = error("not read")
            })
            runBlocking {
                val loader = ThankYouLoaderFactory(LorroRixConfig("123", "CLICK42"), environment).create()
                loader.fetch()
                // If the loader produced any other BookingAction case, this cast throws and the
                // test fails.
                val result = loader.result as BookingAction.DetailsWithOffer
                assertEquals("KZ-58211", result.details.bookingCode)
                assertEquals(OrderGuests(adults = 2, children = 1, babies = 0, pets = 0), result.details.guests)
                assertEquals("Anna", result.details.guestData.firstName)
                // 405 is 3 × 120 for the nights plus the 45 cleaning fee, read as the raw base
                // price without extras.
                assertEquals(405.0, result.details.priceDetails!!.basePriceWithoutExtras.price!!.raw!!, 0.0)
                assertEquals("Kiez Apartments Kreuzberg", result.offer?.title?.general)

                // Order 999, with no click id, is unknown to the server. The fetch throws, and
                // runCatching keeps the failure instead of letting it end the test.
                val missing = runCatching { ThankYouLoaderFactory(LorroRixConfig("999", null), environment).create().fetch() }
                assertTrue(missing.isFailure)
            }
        }
    }
}
