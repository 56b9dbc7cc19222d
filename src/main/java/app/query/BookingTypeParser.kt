/*
 * Maps a JSON booking-type string to a BookingType, folding both booking variants into
 * ONSITE_BOOKING and never throwing on unknown values.
 */
package app.query

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseBookingType(): BookingType {
    return when (val type = requireString()) {
        "booking", "booking_with_htg_discount" -> BookingType.ONSITE_BOOKING
        "deeplink" -> BookingType.OFFSITE_CLICKOUT
        "inquiry" -> BookingType.ONSITE_INQUIRY
        else -> {
            // An unrecognised string is logged with its JSON path, then falls back to
            // OFFSITE_CLICKOUT so the offer still parses.
            Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.notFound, getPath(), "bookingType", type, null))
            BookingType.OFFSITE_CLICKOUT
        }
    }
}
