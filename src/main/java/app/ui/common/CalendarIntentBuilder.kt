/*
 * Builds an Android calendar "insert event" intent for a booking. createIntentFromOrder maps an
 * Order into a CalendarEvent and passes it to createInsertIntent. createInsertIntent sets the
 * event times, the all-day flag, access level and busy availability. Three private helpers build
 * the title, description and location, each from the same event. Nothing is stored between calls,
 * so the methods can be called in any order.
 */
package app.ui.common

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.booking.util.BookingTextFormatter
import app.context.toLocalDate
import app.resources.StringResourceIds
import com.teldevo.shared.common.model.CalendarEvent
import com.teldevo.shared.common.model.orders.Order
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object CalendarIntentBuilder {
    fun createIntentFromOrder(
        context: Context,
        order: Order,
        dateFormatter: DateTimeFormatter
    ): Intent {
        // Missing reservation and provider strings become "" instead of null. A missing location
        // name stays null, so the title falls back to the generic booking title.
        val event = CalendarEvent(
            checkIn = order.checkIn?.toLocalDate(),
            checkOut = order.checkOut?.toLocalDate(),
            reservationId = order.reservationId ?: "",
            providerName = order.providerName ?: "",
            locationName = order.locationTrailEnd,
            geoLocation = order.geoLocation,
            locationTrail = order.fullLocationTrail,
            attributesTitle = BookingTextFormatter.guestSummary(context, order)
        )
        return createInsertIntent(context, event, dateFormatter)
    }

    fun createInsertIntent(
        context: Context,
        event: CalendarEvent,
        dateFormatter: DateTimeFormatter
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        // Each date becomes midnight UTC, so the epoch milliseconds do not depend on the device
        // time zone, which suits the all-day flag set below.
        val checkIn = event.checkIn?.atStartOfDay(ZoneOffset.UTC)
        val checkOut = event.checkOut?.atStartOfDay(ZoneOffset.UTC)
        // Begin and end times are set only when both dates exist. If either is missing, neither
        // time extra is added, but the title, description, location and flags still are.
        if (checkIn != null && checkOut != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, checkIn.toInstant().toEpochMilli());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, checkOut.toInstant().toEpochMilli());
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        intent.putExtra(CalendarContract.Events.TITLE, buildTitle(context, event));
        intent.putExtra(CalendarContract.Events.DESCRIPTION, buildDescription(context, event, dateFormatter));
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, buildLocation(event));

        return intent
    }

    /**
     * The [LOCATION] placeholder in the event title string is replaced with the location name. A
     * null name selects the generic booking title with no substitution.
     */
    private fun buildTitle(context: Context, event: CalendarEvent): String {
        val locationName = event.locationName
        return if (locationName != null) {
            context.getString(StringResourceIds.app_booking_calendar_event_title)
                .replace("[LOCATION]", locationName)
        } else {
            context.getString(StringResourceIds.app_booking_details_title)
        }
    }

    /**
     * Parts are appended in a fixed order: the guest summary and a blank line, then the check-in
     * and check-out lines and a blank line when both dates exist, and last the booking code line.
     * Because createIntentFromOrder turns null provider and reservation values into "", the
     * booking code line is always written, though its parts may be empty.
     */
    private fun buildDescription(
        context: Context,
        event: CalendarEvent,
        dateFormatter: DateTimeFormatter
    ): String {
        val description = StringBuilder()

        if (event.attributesTitle != null) {
            description.append(event.attributesTitle).append("\n\n")
        }

        val checkIn = event.checkIn
        val checkOut = event.checkOut
        if (checkIn != null && checkOut != null) {
            description.append(context.getString(StringResourceIds.app_list_checkin)) // i18n: checkin
                .append(": ").append(dateFormatter.format(checkIn)).append("\n")
                .append(context.getString(StringResourceIds.app_list_checkout)) // i18n: checkout
                .append(": ").append(dateFormatter.format(checkOut)).append("\n")
                .append("\n")
        }

        description
            .append(
                context.getString(StringResourceIds.app_booking_booking_code)
                    .replace("[PARTNER]", event.providerName)
            )
            .append(": ")
            .append(event.reservationId)

        return description.toString()
    }

    /**
     * Coordinates come first as "lat,lon", with the trail in parentheses when both exist, for
     * example lat 1.5, lon 2.5 and trail X give "1.5,2.5 (X)". Otherwise either part is used
     * alone, and the result is null when both are missing.
     */
    private fun buildLocation(event: CalendarEvent): String? {
        var locationString = event.geoLocation?.run { "$lat,$lon" }
        locationString = when {
            locationString != null && event.locationTrail != null -> "$locationString (${event.locationTrail})"
            locationString != null -> locationString
            else -> event.locationTrail
        }
        return locationString
    }
}
