package booking.thankyou

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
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
 * Job 31 (thank-you page): the page's order (GET /booking/api/orderDetails/{id}/1.0.0, content.order) comes with its
 * booking code, stay, guests, guest and cost (3 nights at 120 plus a 45 cleaning fee); an order the site doesn't know
 * fails with the site's error instead of an empty page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailsServiceTest {

    @Test
    fun thankYouOrderComesWithItsStayGuestsAndCost() {
        StubServer().start().use { server ->
            val session = object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("de", "DE"), "EUR", emptyList<Any>(),
                )
            }
            val client = ComponentHolderA(session, OkHttp.create())
            runBlocking {
                val order = OrderDetailsService().fetchOrderDetails("123", client)
                assertEquals("KZ-58211", order.bookingCode)
                assertEquals("h-berlin-2", order.offerId)
                assertEquals(OrderGuests(adults = 2, children = 1, babies = 0, pets = 0), order.guests)
                assertEquals("Anna", order.guestData.firstName)
                assertEquals(405.0, order.priceDetails!!.basePriceWithoutExtras.price!!.raw!!, 0.0)

                val missing = runCatching { OrderDetailsService().fetchOrderDetails("999", client) }.exceptionOrNull()
                assertTrue("$missing", missing is com.teldevo.sdk.model.order.OrderError)
            }
        }
    }
}
