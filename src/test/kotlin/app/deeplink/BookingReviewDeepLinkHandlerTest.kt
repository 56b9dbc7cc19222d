/*
 * Runs BookingReviewDeepLinkHandler under Robolectric. An order service proxy records the
 * requested id and returns the given order, and a UriArgs records what it is asked to open.
 * resolve() waits up to five seconds for the route stream to end and returns it, so tests can
 * check both emitted routes and errors. order() builds a confirmed booking whose check-in is seven
 * days before the given check-out.
 */
package app.deeplink

import android.net.Uri
import app.actions.OpenHelpCenterAction
import app.args.UriArgs
import app.base2.Route
import app.browser2.CustomTabsLaunchAction
import app.config2.OrderService
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderStatus
import com.teldevo.shared.common.tracking.TrackingScreen
import core.ActivityRef
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Review the property: "review/booking/{id}" loads order {id} and opens its review page in
 * a custom tab when the stay is confirmed and over and has a review URL; otherwise the help center
 * opens; a link without the order id fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingReviewDeepLinkHandlerTest {

    class HostActivity : ActivityRef()

    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })
    private val activity = Robolectric.buildActivity(HostActivity::class.java).get()
    /**
     * Records the order ids the handler looked up, in call order.
     */
    private val requestedIds = mutableListOf<String>()
    /**
     * Records the arguments the handler passed to the custom-tab factory. An empty list means no
     * review page was opened.
     */
    private val opened = mutableListOf<UriArgs.Args>()
    private val customTabs = object : UriArgs {
        override fun create(args: UriArgs.Args): Route {
            opened += args
            return CustomTabsLaunchAction(tracker, null, args)
        }
    }

    private fun order(checkOut: Date, reviewUrl: String?) = Order(
        title = "Lake house", checkIn = Date(checkOut.time - DAY * 7), checkOut = checkOut, cost = null, person = null,
        guests = null, customerSupportInfo = null, orderId = "42", offerId = "o1", unitId = null, niceId = null,
        reservationId = null, policies = null, propertyImage = null, providerName = "Partner", locationId = null,
        locationTrail = null, propertyReviewUrl = reviewUrl, isBindingInquiry = false, isOrderCancellationEnabled = false,
        statusGroup = null, statusLabel = null, dordaTixUntil = null, status = OrderStatus.BOOKING_CONFIRMED,
        receiptUrl = null, orderOffer = null, hasDetails = true, createdDate = null
    )

    private fun resolve(link: String, order: Order?): ReplaySubject<Any> {
        // Any OrderService method other than getOfferById throws. order!! throws on null, so the
        // test that passes null depends on the handler failing before it asks for an order.
        val orders = Proxy.newProxyInstance(OrderService::class.java.classLoader, arrayOf(OrderService::class.java)) { _, method, args ->
            if (method.name != "getOfferById") throw UnsupportedOperationException(method.name)
            requestedIds += args[0] as String
            Single.just(order!!)
        } as OrderService
        val routes = ReplaySubject.create<Any>()
        runBlocking { BookingReviewDeepLinkHandler(tracker, orders, customTabs).handle(activity, Uri.parse(link), null, routes) }
        // test() subscribes to the replayed stream and blocks until it completes or errors, for at
        // most five seconds, so the handler's async work has ended before the assertions.
        routes.test().awaitTerminalEvent(5, TimeUnit.SECONDS)
        return routes
    }

    @Test
    fun finishedConfirmedStayOpensItsReviewPage() {
        // A check-out one day ago plus a review URL makes the stay count as over.
        val routes = resolve("app://review/booking/42", order(Date(System.currentTimeMillis() - DAY), "https://stub.example/review/42"))

        assertEquals(listOf("42"), requestedIds)
        assertTrue(routes.hasComplete())
        assertTrue(routes.values.single() is CustomTabsLaunchAction)
        // The review URL is opened with the booking-review screen as its tracking screen.
        assertEquals(listOf(UriArgs.Args("https://stub.example/review/42", TrackingScreen.BOOKING_PROPERTY_REVIEW)), opened)
    }

    @Test
    fun stayNotOverOrLinkWithoutOrderId() {
        // A check-out one day ahead means the stay is not over, so the help center route is sent
        // instead and nothing is opened.
        val notOver = resolve("app://review/booking/42", order(Date(System.currentTimeMillis() + DAY), "https://stub.example/review/42"))
        assertTrue(notOver.hasComplete())
        assertTrue(notOver.values.single() is OpenHelpCenterAction)
        assertTrue(opened.isEmpty())

        val noId = resolve("app://review/booking", null)
        assertTrue(noId.values.isEmpty())
        // Without the id segment, reading the path segment fails. The stream ends with that error
        // and no route.
        assertTrue(noId.throwable is IndexOutOfBoundsException)
    }

    private companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 24L * 60 * 60 * 1000
    }
}
