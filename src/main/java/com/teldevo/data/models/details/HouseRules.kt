/*
 * Turns a numeric string into a time of day, giving null and logging the error when that fails.
 */
package com.teldevo.data.models.details

import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory
import java.time.LocalTime

internal fun String?.toLocalTime(): LocalTime? {
    if (this == null) return null

    return try {
        val minutes = toInt()

        // The value is divided by 3600, so it counts seconds: "36000" gives 10:00, and "86400"
        // gives hour 24, which wraps to 0 for midnight.
        val hours = (minutes / 60) / 60
        val correctHours = if (hours == 24) 0 else hours
        val remainingMinutes = (minutes - (hours * 60 * 60)) / 60

        LocalTime.of(correctHours, remainingMinutes)
    } catch (e: Exception) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.details)
        null
    }
}
