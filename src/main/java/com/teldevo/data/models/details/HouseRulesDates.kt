/*
 * Keeps the raw check-in and check-out strings private and exposes them as LocalTime values. Each
 * value is parsed again on every read, so a bad string gives null and is logged each time it is
 * read.
 */
package com.teldevo.data.models.details

import java.time.LocalTime

data class HouseRulesDates(
    private val checkInTimeFrom: String?,
    private val checkInTimeTo: String?,
    private val checkOutTimeFrom: String?,
    private val checkOutTimeTo: String?,
) {
    val checkInFrom: LocalTime?
        get() = checkInTimeFrom.toLocalTime()

    val checkInTo: LocalTime?
        get() = checkInTimeTo.toLocalTime()

    val checkOutFrom: LocalTime?
        get() = checkOutTimeFrom.toLocalTime()

    val checkOutTo: LocalTime?
        get() = checkOutTimeTo.toLocalTime()
}
