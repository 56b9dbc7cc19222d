/*
 * Builds an UpcomingTripCard for a confirmed order that checks in five days from now and shows it
 * in a Robolectric activity. The test then calls openDirections and reads the intent it started
 * from the activity's shadow. Only the order's location changes between the two cards.
 */
package app.banners

import android.app.Activity
import app.di.UserSession
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderOffer
import com.teldevo.shared.common.model.orders.OrderStatus
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Directions: the front door's upcoming-trip card's directions button starts navigation to the booked
 * property's location; an order without a location starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpcomingTripCardTest {

    /**
     * A real AppTracker backed by the default preferences of Robolectric's application.
     */
    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })
    /**
     * A proxy that answers null to every UserSession call.
     */
    private val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, _, _ -> null } as UserSession
    /**
     * setup() takes the activity through creation to the resumed state before the card is shown in
     * it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Check-in is 5 × 86,400,000 ms, five days, after the current time. show(activity) is called
     * before each card is returned.
     */
    private fun card(location: LatLon?) = UpcomingTripCard(tracker, TrackingScreen.FRONT_DOOR, 0, SimpleDateFormat("yyyy-MM-dd"), Order(
        title = "Kiez Apartments Kreuzberg", checkIn = Date(System.currentTimeMillis() + 86_400_000L * 5), checkOut = null, cost = null,
        person = null, guests = null, customerSupportInfo = null, orderId = "123", offerId = "h-berlin-2", unitId = null, niceId = null,
        reservationId = null, policies = null, propertyImage = null, providerName = null, locationId = null, locationTrail = null,
        propertyReviewUrl = null, isBindingInquiry = false, isOrderCancellationEnabled = true, statusGroup = null, statusLabel = null,
        dordaTixUntil = null, status = OrderStatus.BOOKING_CONFIRMED, receiptUrl = null, orderOffer = OrderOffer(null, null, "Berlin, Kreuzberg", location, null, OrderOffer.LocationTrail(null, null, null, null)),
        hasDetails = true, createdDate = null
    ), session).also { it.show(activity) }

    @Test
    fun directionsNavigateToTheBookedPropertyOnlyWithItsLocation() {
        card(LatLon(52.4986, 13.403)).openDirections()
        // nextStartedActivity removes the intent it returns, and its data carries the latitude and
        // longitude exactly as given.
        assertEquals("google.navigation:q=52.4986,13.403", shadowOf(activity).nextStartedActivity.data.toString())

        card(null).openDirections()
        // The earlier intent was already consumed, so null here means the card without a location
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
