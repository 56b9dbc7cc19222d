/*
 * Converts epoch milliseconds to wall-clock time in the device's default zone, so the result
 * depends on that zone.
 */
package app.search.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object DateTimeConverter {
    fun toLocalDateTime(epochMillis: Long): LocalDateTime {
        val instant = Instant.ofEpochMilli(epochMillis)
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
    }
}
