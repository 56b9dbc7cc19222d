/*
 * Converts an ISO-8601 date-time string with an offset into epoch milliseconds, wrapping any parse
 * failure in a PlatformError that keeps the original cause.
 */
package app.data2

import com.teldevo.sdk.model.platform.PlatformError
import java.time.OffsetDateTime

internal class DateTimeParser {

    fun parseEpochMillis(dateTime: String): Long = try {
        OffsetDateTime.parse(dateTime)
            .toInstant()
            .toEpochMilli()
    } catch (cause: Throwable) {

        throw PlatformError(ErrorCode.invalidDateTime, "Can not convert $dateTime into epoch ms", cause)
    }
}
