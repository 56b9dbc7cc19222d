/*
 * Checks the intent that AddToCalendarRouteFactory starts for a CalendarEvent. The route runs from
 * a Robolectric activity, which records the started intent instead of showing a chooser. The test
 * then unwraps the chooser to reach the insert intent inside it. DateFormatters is a dynamic proxy
 * that only answers the weekday formatter with ISO dates, which keeps the description's date lines
 * predictable.
 */
package navigation.routes2

import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import app.args.CalendarRouteFactory
import app.format.DateFormatters
import com.teldevo.shared.common.model.CalendarEvent
import com.teldevo.shared.common.model.filters.LatLon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Adding the booking to the device calendar: the route opens a chooser over an all-day insert
 * event from check-in to the start of the check-out day (UTC midnights, so the device time zone does
 * not shift the days), with the dates and the partner's booking code in the description and
 * "lat,lon (trail)" as the location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddToCalendarRouteFactoryTest {

    /**
     * Any method other than getWeekdayFormatter throws UnsupportedOperationException with the
     * method's name, so the test fails if the route asks for any other formatter.
     */
    private val formatters = Proxy.newProxyInstance(DateFormatters::class.java.classLoader, arrayOf(DateFormatters::class.java)) { _, method, _ ->
        if (method.name == "getWeekdayFormatter") DateTimeFormatter.ISO_LOCAL_DATE else throw UnsupportedOperationException(method.name)
    } as DateFormatters

    @Test
    fun opensAllDayInsertEventForTheStay() {
        val event = CalendarEvent(
            checkIn = LocalDate.of(2027, 3, 14), checkOut = LocalDate.of(2027, 3, 17),
            reservationId = "R-991", providerName = "Partner", locationName = "Bergen",
            geoLocation = LatLon(60.39, 5.32), locationTrail = "Norway, Bergen", attributesTitle = "2 guests"
        )
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // create turns the Args into a route, and startFromActivity launches that route from the
        // activity.
        AddToCalendarRouteFactory(formatters).create(CalendarRouteFactory.Args(event)).startFromActivity(activity)

        // nextStartedActivity gives back the intent recorded by the launch; it is null if nothing
        // was started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) is deprecated on newer API levels, and this
        // suppression covers only that read.
        @Suppress("DEPRECATION")
        val insert = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        assertTrue(insert.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
        // The begin time is the check-in day's UTC midnight in epoch milliseconds; the default of
        // 0 makes the check fail if the extra is missing.
        assertEquals(LocalDate.of(2027, 3, 14).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // The stay is three days, so the end comes 259,200,000 ms after the begin, at the start of
        // the check-out day.
        assertEquals(LocalDate.of(2027, 3, 17).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        // Latitude and longitude are printed as given, joined by a comma with no space, followed
        // by the trail in parentheses.
        assertEquals("60.39,5.32 (Norway, Bergen)", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        val description = insert.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        assertTrue(description, description.startsWith("2 guests\n\n"))
        // Only the text after each label's colon is checked, so the test does not depend on the
        // label wording; each date is followed by a newline.
        assertTrue(description, description.contains(": 2027-03-14\n") && description.contains(": 2027-03-17\n"))
        // The reservation code comes last, with no trailing newline.
        assertTrue(description, description.endsWith(": R-991"))
    }
}
